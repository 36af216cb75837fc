package com.telbenor.lebaranmodmcpe.ads

import android.widget.Button
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ce

class NativeCtaBinder(
    val holder: ce,
    val nativeAd: NativeAd
) : () -> Unit {

    /**
     * Sets the text from nativeAd.callToAction. The cast throws ClassCastException if holder.g is
     * not a Button.
     */
    override fun invoke() {
        (holder.g as Button).text = nativeAd.callToAction
    }
}
