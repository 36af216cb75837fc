/*
 * Copies the native ad's advertiser name into the ad view's advertiser text each time this is
 * invoked.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding

class AdvertiserSetter(
    private val binding: AdViewBinding,
    private val nativeAd: NativeAd
) : () -> Unit {
    override fun invoke() {
        binding.advertiserText.text = nativeAd.advertiser
    }
}
