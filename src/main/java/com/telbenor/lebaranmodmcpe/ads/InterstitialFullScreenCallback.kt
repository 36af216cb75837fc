/*
 * Reacts to an AdMob interstitial's full-screen events, ending the caller's flow through
 * resultCallback and refilling AdManager's interstitial.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

class InterstitialFullScreenCallback(
    val loadingFragment: LoadingDialog?,
    val resultCallback: (Boolean) -> Unit,
    val providers: AdManager,
    val activity: Activity
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("interestial", "Ad was dismissed.")
        loadingFragment?.dismiss()
        // Dismissal reports false, and then a new AdMob interstitial is requested for the next
        // use.
        resultCallback(false)
        providers.loadAdMobInterstitial()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.d("interestial", "Ad failed to show.")
        // A show failure reports nothing here; the dialog and the callback are passed on to the
        // rule-based loader.
        AdManager.loadInterstitialFromRule(providers, loadingFragment, resultCallback, activity)
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("interestial", "Ad showed fullscreen content.")
        // Cleared as soon as the ad is on screen, so AdManager no longer holds an ad that has
        // already been shown.
        providers.interstitialAd = null
    }
}
