// Stand-in for Unity Mediation (com.unity3d.mediation): the members this app calls; no ad server is reached.
package com.unity3d.mediation

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError

private fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

interface IReward

interface IInterstitialAdLoadListener {
    fun onInterstitialLoaded(interstitialAd: InterstitialAd)
    fun onInterstitialFailedLoad(interstitialAd: InterstitialAd, loadError: LoadError, msg: String)
}

interface IInterstitialAdShowListener {
    fun onInterstitialShowed(interstitialAd: InterstitialAd)
    fun onInterstitialClicked(interstitialAd: InterstitialAd)
    fun onInterstitialClosed(interstitialAd: InterstitialAd)
    fun onInterstitialFailedShow(interstitialAd: InterstitialAd, showError: ShowError, msg: String)
}

interface IRewardedAdLoadListener {
    fun onRewardedLoaded(rewardedAd: RewardedAd)
    fun onRewardedFailedLoad(rewardedAd: RewardedAd, loadError: LoadError, msg: String)
}

interface IRewardedAdShowListener {
    fun onRewardedShowed(rewardedAd: RewardedAd)
    fun onRewardedClicked(rewardedAd: RewardedAd)
    fun onRewardedClosed(rewardedAd: RewardedAd)
    fun onRewardedFailedShow(rewardedAd: RewardedAd, showError: ShowError, msg: String)
    fun onUserRewarded(rewardedAd: RewardedAd, reward: IReward)
}

/** Loads when its ad unit id is not blank; shows: showed, then closed. */
class InterstitialAd(activity: Activity, private val adUnitId: String) {
    fun load(listener: IInterstitialAdLoadListener) = onMain {
        // Only a non-blank id decides, and no ad is fetched, unlike Unity Mediation.
        if (adUnitId.isNotBlank()) listener.onInterstitialLoaded(this)
        else listener.onInterstitialFailedLoad(this, LoadError.NO_FILL, "No fill")
    }

    fun show(listener: IInterstitialAdShowListener) = onMain {
        // Shows even without a successful load, where Unity Mediation reports a failed show.
        listener.onInterstitialShowed(this)
        listener.onInterstitialClosed(this)
    }
}

/** Loads when its ad unit id is not blank; shows: showed, then rewarded, then closed. */
class RewardedAd(activity: Activity, private val adUnitId: String) {
    fun load(listener: IRewardedAdLoadListener) = onMain {
        if (adUnitId.isNotBlank()) listener.onRewardedLoaded(this)
        else listener.onRewardedFailedLoad(this, LoadError.NO_FILL, "No fill")
    }

    fun show(listener: IRewardedAdShowListener) = onMain {
        // The same holds here, and the reward is an empty IReward without the SDK's type and
        // amount.
        listener.onRewardedShowed(this)
        listener.onUserRewarded(this, object : IReward {})
        listener.onRewardedClosed(this)
    }
}

class BannerAdViewSize(val width: Int, val height: Int)

/** A banner; once loaded it holds a plain text view. */
class BannerAdView(activity: Activity, private val adUnitId: String, size: BannerAdViewSize) : FrameLayout(activity) {
    fun load() = onMain {
        if (adUnitId.isNotBlank()) addView(TextView(context).apply { text = "Unity banner" })
    }
}
