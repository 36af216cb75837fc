/*
 * One-flag variant of the Unity rewarded flow: resultCallback gets false when loading fails and
 * true when the user is rewarded. The optional loading dialog is dismissed once loading ends,
 * before showing. Closing, clicking or failing to show is only logged, so a close without the
 * reward, or a show failure, produces no callback.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import com.unity3d.mediation.IReward
import com.unity3d.mediation.IRewardedAdLoadListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError

class UnityRewardedSingleLoadListener(
    val loadingFragment: LoadingDialog?,
    val rewardedAd: RewardedAd?,
    val resultCallback: (Boolean) -> Unit
) : IRewardedAdLoadListener {
    override fun onRewardedFailedLoad(p0: RewardedAd, p1: LoadError, p2: String) {
        loadingFragment?.dismiss()
        resultCallback(false)
        Log.d("UnityMediation", "reward_failedload")
    }

    override fun onRewardedLoaded(p0: RewardedAd) {
        loadingFragment?.dismiss()
        Log.d("UnityMediation", "reward_loaded")
        val showListener = UnityRewardedSingleShowListener(resultCallback)
        // Shows the constructor's rewardedAd rather than the loaded p0. If that field is null, the
        // dialog is already gone and resultCallback is never called.
        rewardedAd?.show(showListener)
    }

    class UnityRewardedSingleShowListener(
        val resultCallback: (Boolean) -> Unit
    ) : IRewardedAdShowListener{
        override fun onUserRewarded(p0: RewardedAd, p1: IReward) {
            resultCallback(true)
            Log.d("UnityMediation", "reward_showcomppleate")
        }

        override fun onRewardedClicked(p0: RewardedAd) {
            Log.d("UnityMediation", "reward_clicked")
        }

        override fun onRewardedClosed(p0: RewardedAd) {
            Log.d("UnityMediation", "reward_closed")
        }

        override fun onRewardedFailedShow(p0: RewardedAd, p1: ShowError, p2: String) {
            Log.d("UnityMediation", "reward_failed")
        }

        override fun onRewardedShowed(p0: RewardedAd) {
            Log.d("UnityMediation", "reward_rewrd")
        }
    }
}
