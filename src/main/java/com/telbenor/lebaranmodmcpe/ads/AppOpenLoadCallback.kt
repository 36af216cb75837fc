/*
 * Handles the result of loading an app-open ad. On success it stores the ad and its load time on
 * AppOpenAds. It then shows the ad over the given activity with AppOpenFullScreenCallback
 * attached, unless one is already showing or isAdAvailable says no. A load failure reports false
 * to the callback.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(
    private val appOpenAds: AppOpenAds,
    private val activity: Activity,
    private val callback: (Boolean) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        appOpenAds.apply {
            appOpenAd = ad
            // The load time is in epoch milliseconds and is recorded before isAdAvailable is
            // checked below.
            loadTime = Date().time
        }

        Log.d("AppOpenAd", "loaded")

        if (!AppOpenAds.isShowingAd && appOpenAds.isAdAvailable()) {
            Log.d("AppOpenAd", "will show ad")

            val fullScreenContentCallback = AppOpenFullScreenCallback(callback, appOpenAds)
            appOpenAds.appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            appOpenAds.appOpenAd?.show(activity)
        } else Log.d("AppOpenAd", "can't show ad")
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)

        Log.d("AppOpenAd", "failed: ${p0.message}")
        callback(false)
    }


}
