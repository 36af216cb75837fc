package com.telbenor.lebaranmodmcpe.ads

import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import kotlin.jvm.internal.Ref

/** The AppLovin rewarded ad for a one-flag callback: true when the reward was earned. */
class MaxRewardedLoadListener(
    progressDialog: LoadingDialog,
    rewardedAdRef: Ref.ObjectRef<MaxRewardedAd>,
    callback: (Boolean) -> Unit
) : MaxRewardedAdListener by ApplovinRewardedListener(progressDialog, rewardedAdRef, { rewarded, _ -> callback(rewarded) })
