/*
 * Drives an AppLovin MAX interstitial for AdsController. Once the ad loads, it dismisses the
 * optional loading dialog and shows the ad. On a load failure, a display failure or hiding, it
 * dismisses the dialog and reports false to the callback.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

class InterstitialAdListener(
    private val fragment: LoadingDialog?,
    private val adManager: AdsController,
    private val callback: (Boolean) -> Unit
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        fragment?.dismiss()
        adManager.interstitialAd.showAd()
    }

    override fun onAdLoadFailed(s: String, e: MaxError) {
        fragment?.dismiss()
        callback(false)
    }

    override fun onAdHidden(ad: MaxAd) {
        fragment?.dismiss()
        callback(false)
    }

    override fun onAdDisplayed(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {

    }

    override fun onAdDisplayFailed(ad: MaxAd, e: MaxError) {
        fragment?.dismiss()
        callback(false)
    }

}
