package com.telbenor.lebaranmodmcpe.ads

import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.ce

class AdvertiserTextBinder (
    private val binding: ce,
    private val nativeAd: NativeAd
) : () -> Unit {

    override fun invoke() {
        (binding.d as TextView).text = nativeAd.advertiser
    }
    
}
