/*
 * Sets the ad view's rating bar from the native ad's star rating. The caller must first check that
 * the rating is non-null.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.nativead.NativeAd
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding

class NativeRatingSetter(
    private val binding: AdViewBinding,
    private val nativeAd: NativeAd
) : () -> Unit {
    override fun invoke() {
        binding.ratingBar.rating = nativeAd.starRating!!.toFloat()
    }
}
