/*
 * Function object that copies the native ad's body text into the banner binding each time the
 * instance is invoked.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding

class NativeBodyBinder(
    val holder: NativeBannerBinding,
    val nativeAd: NativeAd
) : () -> Unit {

    /**
     * Sets the text from nativeAd.body.
     */
    override fun invoke() {
        holder.body.text = nativeAd.body
    }
}
