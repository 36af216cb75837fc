package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding

class NativeIconBinder(
    val holder: NativeBannerBinding,
    val nativeAd: NativeAd
):() -> Unit {
    override fun invoke() {
        // The icon may be null, in which case setImageDrawable(null) clears the image.
        holder.icon.setImageDrawable(nativeAd.icon?.drawable)
    }
}
