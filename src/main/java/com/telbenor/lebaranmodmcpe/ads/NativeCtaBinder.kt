/*
 * Function object that writes the native ad's call-to-action label into the binding's callToAction
 * view whenever it is invoked.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding

class NativeCtaBinder(
    val holder: NativeBannerBinding,
    val nativeAd: NativeAd
) : () -> Unit {

    /**
     * Sets the text from nativeAd.callToAction.
     */
    override fun invoke() {
        holder.callToAction.text = nativeAd.callToAction
    }
}
