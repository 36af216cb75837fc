package com.telbenor.lebaranmodmcpe.ads

import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ce

class NativeIconBinder(
    val holder: ce,
    val nativeAd: NativeAd
):() -> Unit {
    override fun invoke() {
        // The icon may be null, in which case setImageDrawable(null) clears the image. The cast
        // throws if holder.e is not an ImageView.
        val icon = nativeAd.icon
        (holder.e as ImageView).setImageDrawable(icon?.drawable)
    }
}
