/*
 * Shows a Facebook interstitial as soon as it loads and reports the end through callback. The
 * callback always receives false, whether the load failed or the ad was dismissed. The optional
 * loading dialog closes once loading ends either way.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

/** Shows the Facebook interstitial once loaded; a failed load or the dismissal reports false. */
class FanInterstitialListener(
    private val progressDialog: LoadingDialog?,
    private val fanAds: AdsSettings,
    private val callback: (Boolean) -> Unit
) : InterstitialAdListener {

    override fun onAdLoaded(ad: Ad) {
        progressDialog?.dismiss()
        // Shows the instance AdsSettings holds now. That is the one this listener loaded only if
        // adModel has not been reassigned since.
        fanAds.interstitialAd.show()
    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.d("Fan", "interstitial failed: ${adError.errorMessage}")
        progressDialog?.dismiss()
        callback(false)
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        Log.d("Fan", "interstitial shown")
    }

    override fun onInterstitialDismissed(ad: Ad) {
        callback(false)
    }
}
