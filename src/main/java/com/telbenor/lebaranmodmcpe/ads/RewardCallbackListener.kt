/*
 * Logs the event and reports true to the show callback when the rewarded ad signals that the user
 * earned its reward.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardCallbackListener(
    private val showCallback: (Boolean) -> Unit,
    private val adManager: AdManager
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("--rewarded ad", "User earned the reward.")


        showCallback(true)

    }
}
