/*
 * Tracks an app-open ad's full-screen lifecycle through the shared AppOpenAds.isShowingAd flag.
 * Showing the ad sets the flag. Dismissal clears the stored ad and the flag, then reports false. A
 * show failure reports true.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(
    private val callback: (Boolean) -> Unit,
    private val appOpenAds: AppOpenAds
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        Log.d("AppOpenAd", "failed: ${p0.message}")
        callback(true)
    }

   override fun onAdDismissedFullScreenContent() {
        appOpenAds.appOpenAd = null
        AppOpenAds.isShowingAd = false

        callback(false)
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenAds.isShowingAd = true
    }
}
