/*
 * Tracks one ironSource rewarded video. The loading dialog closes when the video opens, the reward
 * event raises a flag, and on close callback receives that flag. A show failure logs and reports
 * (false, true). IronSourceRewardedSingleListener delegates to this class for a one-flag callback.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

/**
 * callback gets (rewarded, false) when the video closes and (false, true) when it cannot show, as
 * UnityRewardedLoadListener reports.
 */
class IronSourceRewardedListener(
    private val progressDialog: LoadingDialog,
    private val callback: (Boolean, Boolean) -> Unit
) : RewardedVideoListener {
    /**
     * Only ever set to true, never reset, and read when the video closes.
     */
    private var rewarded = false

    override fun onRewardedVideoAdOpened() {
        progressDialog.dismiss()
    }

    override fun onRewardedVideoAdRewarded(placement: Placement) {
        rewarded = true
    }

    override fun onRewardedVideoAdClosed() {
        progressDialog.dismiss()
        callback(rewarded, false)
    }

    override fun onRewardedVideoAdShowFailed(error: IronSourceError) {
        Log.d("IronSource", "rewarded failed: ${error.errorMessage}")
        progressDialog.dismiss()
        callback(false, true)
    }
}
