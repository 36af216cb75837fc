/*
 * Sets the rating bar to the native ad's star rating as a float; invoking it requires that rating
 * to be non-null.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding

class RatingBinder(
    private val binding: AdViewBinding,
    private val nativeAd: NativeAd
) : () -> Unit {

    override fun invoke() {
        binding.txtRating.rating = nativeAd.starRating!!.toFloat()
    }
}
