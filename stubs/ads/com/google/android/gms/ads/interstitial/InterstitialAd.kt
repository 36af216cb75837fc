// Stand-in for the Google Mobile Ads SDK's interstitial ads: the members this app calls; no ad server is reached.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.isAdUnit
import com.google.android.gms.ads.noFill
import com.google.android.gms.ads.onMain

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Reports shown, then dismissed. */
    fun show(activity: Activity) = onMain {
        // Both callbacks run in one posted task, so dismissal is immediate; the SDK waits for the
        // user to close the ad.
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) = onMain {
            if (isAdUnit(adUnitId)) callback.onAdLoaded(InterstitialAd()) else callback.onAdFailedToLoad(noFill())
        }
    }
}
