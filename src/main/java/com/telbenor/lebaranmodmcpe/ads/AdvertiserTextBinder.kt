/*
 * Copies the native ad's advertiser name into the banner's advertiser view each time this function
 * object is invoked.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding

class AdvertiserTextBinder (
    private val binding: NativeBannerBinding,
    private val nativeAd: NativeAd
) : () -> Unit {

    override fun invoke() {
        binding.advertiser.text = nativeAd.advertiser
    }
    
}
