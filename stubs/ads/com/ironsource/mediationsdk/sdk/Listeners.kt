// Stand-in for the ironSource SDK's listener interfaces: the callbacks its stand-in makes.
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement

/**
 * Lacks the SDK's show-succeeded, show-failed and clicked callbacks.
 */
interface InterstitialListener {
    fun onInterstitialAdReady()
    fun onInterstitialAdLoadFailed(error: IronSourceError)
    fun onInterstitialAdOpened()
    fun onInterstitialAdClosed()
}

interface RewardedVideoListener {
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoAdRewarded(placement: Placement)
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdShowFailed(error: IronSourceError)
}
