// Stand-in for the Google Mobile Ads SDK's rewarded ads: the members this app calls; no ad server is reached.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.isAdUnit
import com.google.android.gms.ads.noFill
import com.google.android.gms.ads.onMain

interface RewardItem

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(rewardedAd: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class RewardedAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Reports shown, then the reward, then dismissed. */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = onMain {
        // Show, reward and dismissal all run in one posted task; the SDK reports dismissal only
        // when the user closes the ad.
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        listener.onUserEarnedReward(object : RewardItem {})
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) = onMain {
            if (isAdUnit(adUnitId)) callback.onAdLoaded(RewardedAd()) else callback.onAdFailedToLoad(noFill())
        }
    }
}
