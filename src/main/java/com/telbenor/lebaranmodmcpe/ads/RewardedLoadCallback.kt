/*
 * Handles the outcome of loading an AdMob rewarded ad. A successful load stores the ad in the
 * shared holder and hands off to AdManager.showLoadedRewardedWithCallback. A failed load reads the
 * ad rule's rewardBackup name. For AppLovin MAX, IronSource or Unity, it starts that network's
 * rewarded flow with a listener carrying the loading dialog and show callback. Any other value
 * goes to the same AdMob show path used on success.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.util.Log
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import kotlin.jvm.internal.Ref

class RewardedLoadCallback(
    private val adHolder: Ref.ObjectRef<RewardedAd>,
    private val progressDialog: LoadingDialog,
    private val activity: Activity,
    private val showCallback: (Boolean) -> Unit,
    private val adManager: AdManager,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(p0: LoadAdError) {
        val adScenario = adManager.appPreference.getAdRule()
        // A null rule makes the subject null, which matches no named branch and falls through to
        // else.
        when (adScenario?.rewardBackup) {
            "ApplovinMax" -> {
                // The holder starts empty and is filled before loadAd runs, so the listener built
                // inside apply can reach the same MaxRewardedAd instance.
                val rewardedAdHolder = Ref.ObjectRef<MaxRewardedAd>()
                adManager.applovinMaxAds.let { ad ->
                    rewardedAdHolder.element = MaxRewardedAd.getInstance(ad.adModel?.rewarded, activity).apply {
                        val rewardedListener = MaxRewardedLoadListener(progressDialog, rewardedAdHolder, showCallback)
                        setListener(rewardedListener)
                    }
                }

                rewardedAdHolder.element.loadAd()
                Log.d("Applovinmax", "Reward ad is loading.")
            }

            "IronSource" -> {
                adManager.ironSourceAds.let { ad ->
                    IronSource.init(activity, ad.adModel?.rewarded, IronSource.AD_UNIT.REWARDED_VIDEO)
                    val listener = IronSourceRewardedSingleListener(progressDialog, showCallback)
                    IronSource.setRewardedVideoListener(listener)
                    IronSource.showRewardedVideo("DefaultRewardedVideo")
                }
            }

            "Unity" -> {
                adManager.unityAds.let { ad ->
                    val unityAd = ad.adModel?.let {
                        it.rewarded?.let {
                            com.unity3d.mediation.RewardedAd(activity, it)
                        }
                    }

                    val loadListener = UnityRewardedSingleLoadListener(progressDialog, unityAd, showCallback)
                    // With no Unity model or rewarded id there is nothing to load, so the dialog
                    // is dismissed and false is reported at once.
                    unityAd?.load(loadListener) ?: run { progressDialog.dismiss(); showCallback(false) }
                }
            }

            // No known backup network: continue with the AdMob rewarded flow
            else -> AdManager.showLoadedRewardedWithCallback(progressDialog, adHolder, activity, showCallback, adManager)
        }
    }

    override fun onAdLoaded(p0: RewardedAd) {
        Log.d("--rewarded ad", "loaded")

        adHolder.element = p0

        AdManager.showLoadedRewardedWithCallback(progressDialog, adHolder, activity, showCallback, adManager)
    }
}
