// Stand-in for the Google Mobile Ads SDK's native ads: the fields this app binds.
package com.google.android.gms.ads.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

class NativeAd(
    val advertiser: String?,
    val body: String?,
    val callToAction: String?,
    val icon: Image?,
    val store: String?,
    val price: String?,
    val starRating: Double?
) {
    /**
     * Holds only a drawable; the SDK's Image also gives a URI and a scale.
     */
    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(nativeAd: NativeAd) }

    internal companion object {
        fun sample() = NativeAd("Stand-in advertiser", "A native ad", "Install",
            Image(ColorDrawable(Color.GRAY)), "Google Play", "Free", 4.5)
    }
}
