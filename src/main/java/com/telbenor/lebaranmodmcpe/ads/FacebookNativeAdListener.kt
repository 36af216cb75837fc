/*
 * Relays a Facebook native load for a list ad card. On success, the nativeAd given at construction
 * (not the callback's ad argument) is drawn by AdsSettings.showNative into the card's container.
 * Errors are only logged, and the card stays empty.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding

/** Puts the loaded Facebook native ad in the list's ad card; a failure leaves the card empty. */
class FacebookNativeAdListener(
    private val fanAds: AdsSettings,
    private val nativeAd: NativeAd,
    private val adBinding: AdItemBinding
) : NativeAdListener {

    override fun onAdLoaded(ad: Ad) {
        fanAds.showNative(nativeAd, adBinding.adContainer)
    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.d("Fan", "native failed: ${adError.errorMessage}")
    }
}
