package com.telbenor.lebaranmodmcpe.ads

import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

/** The ironSource rewarded video for a one-flag callback: true when the reward was earned. */
class IronSourceRewardedSingleListener(
    progressDialog: LoadingDialog,
    callback: (Boolean) -> Unit
) : RewardedVideoListener by IronSourceRewardedListener(progressDialog, { rewarded, _ -> callback(rewarded) })
