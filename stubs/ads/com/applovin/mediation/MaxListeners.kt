// Stand-in for the AppLovin MAX SDK (com.applovin.mediation): the members this app calls; no ad server is reached.
package com.applovin.mediation

import android.os.Handler
import android.os.Looper

internal fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

internal object LoadedAd : MaxAd

internal val noFill = MaxError(204, "No fill")

interface MaxAd

/**
 * Has no members here, while the SDK's MaxReward reports a label and an amount.
 */
interface MaxReward

class MaxError(val code: Int, val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}
