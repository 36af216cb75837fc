/*
 * Ends a rewarded ad's full-screen session for a two-argument result callback. Dismissal clears
 * the shared rewarded-ad holder and reports the reward flag as the first argument. A show failure
 * only clears the holder and invokes no callback.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class RewardedFullScreenCallback(
    private val rewardedHolder: Ref.ObjectRef<RewardedAd>,
    private val resultCallback: (Boolean, Boolean) -> Unit,
    private val rewardedFlag: Ref.BooleanRef
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("--rewarded ad", "Ad was dismissed.")
        rewardedHolder.element = null

        // The second argument is always false on this path.
        resultCallback(rewardedFlag.element, false)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("--rewarded ad", "Ad failed to show.")
        rewardedHolder.element = null
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("--rewarded ad", "Ad showed fullscreen content.")
    }
}
