/*
 * Copies the native ad's store name into the store view each time this function object is invoked.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding

class StoreBinder(
    private val binding: AdViewBinding,
    private val nativeAd: NativeAd
) : () -> Unit {

    override fun invoke() {
        binding.txtStore.text = nativeAd.store
    }

}
