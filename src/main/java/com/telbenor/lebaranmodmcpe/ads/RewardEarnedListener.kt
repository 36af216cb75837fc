/*
 * Sets the shared boolean reference to true when the user earns the reward; the rewarded
 * full-screen callbacks report that flag on dismissal.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class RewardEarnedListener(private val rewardedFlag: Ref.BooleanRef) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        Log.d("--rewarded ad", "User earned the reward.")

        rewardedFlag.element = true
    }

}
