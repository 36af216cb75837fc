package com.telbenor.lebaranmodmcpe.ads

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ce

class NativeBodyBinder(
    val holder: ce,
    val nativeAd: NativeAd
) : () -> Unit {

    /**
     * Sets the text from nativeAd.body. The cast throws ClassCastException if holder.f is not a
     * TextView.
     */
    override fun invoke() {
        (holder.f as TextView).text = nativeAd.body
    }
}
