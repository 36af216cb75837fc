/*
 * Handles an AppLovin MAX native load for a list ad card. nativeAdRef is a holder shared across
 * loads through this listener, so each new ad first destroys the one shown before, using the
 * loader stored on AdsController. The card's container is then cleared and given the new view.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding
import kotlin.jvm.internal.Ref

/**
 * Puts the loaded AppLovin native ad in the list's ad card, destroying the one held before; a
 * failure leaves the card empty.
 */
class ApplovinNativeAdListener(
    private val nativeAdRef: Ref.ObjectRef<MaxAd>,
    private val applovinAd: AdsController,
    private val adBinding: AdItemBinding
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        // On the first load the holder is empty and nothing is destroyed. Later, the old ad is
        // released through the controller's current loader.
        nativeAdRef.element?.let { applovinAd.nativeAdLoader.destroy(it) }
        nativeAdRef.element = ad
        adBinding.adContainer.removeAllViews()
        adBinding.adContainer.addView(view)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("Applovinmax", "native failed: ${error.message}")
    }
}
