/*
 * Drives one AppLovin MAX rewarded ad from load to close. The loading dialog closes when the load
 * ends either way. A loaded ad is shown at once through rewardedAdRef, and the reward flag
 * gathered while it plays is reported when the ad is hidden.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import kotlin.jvm.internal.Ref

/**
 * Shows the AppLovin rewarded ad once loaded. callback gets (rewarded, false) when it is hidden and
 * (false, true) when it fails to load or show, as UnityRewardedLoadListener reports.
 */
class ApplovinRewardedListener(
    private val progressDialog: LoadingDialog,
    private val rewardedAdRef: Ref.ObjectRef<MaxRewardedAd>,
    private val callback: (Boolean, Boolean) -> Unit
) : MaxRewardedAdListener {
    /**
     * Starts false, is written only by onUserRewarded and read on hide, and is never reset.
     */
    private var rewarded = false

    override fun onAdLoaded(ad: MaxAd) {
        progressDialog.dismiss()
        // The holder's ad must be assigned before the load completes; a null element fails at this
        // call.
        rewardedAdRef.element.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d("Applovinmax", "rewarded failed: ${error.message}")
        progressDialog.dismiss()
        callback(false, true)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        rewarded = true
    }

    override fun onAdHidden(ad: MaxAd) {
        callback(rewarded, false)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Reports failure without touching the dialog, which onAdLoaded has already dismissed by
        // this point.
        callback(false, true)
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}
}
