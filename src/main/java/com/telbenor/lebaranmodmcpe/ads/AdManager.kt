/*
 * Coordinates the app's ads. AdMob is the first choice, and the stored ad rule names a backup
 * network for when AdMob fails. distributeAdModels must run before any load or show method,
 * because each one reads unit ids from adModel or from the backup holders' models. Interstitials
 * are preloaded into interstitialAd and shown only on every interval-th click. A failed load hands
 * control to loadInterstitialFromRule or RewardedLoadCallback, which pick the network by name.
 * Rewarded and interstitial flows put up a LoadingDialog first, and the show helpers or the backup
 * listeners dismiss it.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.telbenor.lebaranmodmcpe.Apptanggulkretek
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek
import com.telbenor.lebaranmodmcpe.util.AppPreference
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import kotlin.jvm.internal.Ref

/**
 * The four backup holders are passed in, and distributeAdModels fills in their adModel fields.
 */
class AdManager(
    application: Application,
    val context: Context,
    val appPreference: AppPreference,
    val fanAds: AdsSettings,
    val unityAds: UnityAdProvider,
    val applovinMaxAds: AdsController,
    val ironSourceAds: AdConfigHolder

) {
     /**
      * The preloaded AdMob interstitial. It stays null until loadAdMobInterstitial succeeds, goes
      * back to null when a load fails, and showInterstitial reads it.
      */
     var interstitialAd : InterstitialAd? = null
    /**
     * Casts application to Apptanggulkretek, so any other Application type throws
     * ClassCastException here.
     */
    val appOpenAds = AppOpenAds(application as Apptanggulkretek)
    /**
     * The entry named "AdMob". Once distributeAdModels sets it to a non-null value, it is never
     * reassigned.
     */
    var adModel: AdModeltanggulkretek? = null
    /**
     * The last native ad delivered to getNativeBanner.
     */
    var nativeAd: NativeAd? = null

     fun loadAdMobInterstitial() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adModel?.interstitial.toString(),adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("interestial", "failed")
                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("interestial", "Ad was loaded")
                interstitialAd = ad
            }
        })
    }

    /**
     * The models are matched by exact name, and the first match wins. A missing name leaves that
     * holder with null. The AdMob model and the app-open registration run only while adModel is
     * null, so lifecycle callbacks are not added twice. The backup models are replaced on every
     * call.
     */
    fun distributeAdModels(admodelterangjayass: List<AdModeltanggulkretek>) {
        if (adModel == null) {
            adModel = admodelterangjayass.find { ads -> ads.name == "AdMob" }
            appOpenAds.application.registerActivityLifecycleCallbacks(appOpenAds)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenAds)
            // If there is no AdMob model or it has no appOpen id, this fixed id is used instead.
            val appOpenId = adModel?.appOpen ?: "ca-app-pub-0000000000000000/0000000000"
            appOpenAds.adUnitId = appOpenId
            Log.d("AppOpenAd", appOpenId)
        }
        fanAds.adModel = admodelterangjayass.firstOrNull { it.name == "Fan" }
        unityAds.adModel = admodelterangjayass.firstOrNull { it.name == "Unity" }
        applovinMaxAds.adModel = admodelterangjayass.firstOrNull { it.name == "ApplovinMax" }
        ironSourceAds.adModel = admodelterangjayass.firstOrNull { it.name == "IronSource" }
    }

    /**
     * Shows an ad only when clickCount is a multiple of interval. For example, with no rule the
     * interval is 10, so clickCount 20 shows an ad, while 21 calls callback(false) at once. A
     * clickCount of 0 also passes. An interval of 0 makes the modulo throw ArithmeticException.
     */
    fun showInterstitial(
        activity: Activity,
        fragmentManager: FragmentManager,
        callback: (Boolean) -> Unit
    ) {
        val clickCount = appPreference.clickCount
        val rule = appPreference.getAdRule()
        val interval = rule?.interval ?: 10
        if (clickCount % interval != 0) {callback(false);
        return}
        val dialog = LoadingDialog()
        dialog.show(fragmentManager, "")
        // The full-screen callback is attached before show. If no ad is held, the safe call skips
        // the assignment.
        interstitialAd?.fullScreenContentCallback =
            InterstitialFullScreenCallback(dialog, callback, this, activity)
        if (interstitialAd != null) {
            interstitialAd?.show(activity)
        } else {
            Log.d("interestial", "The interstitial ad wasn't ready yet.")

            // The same dialog is passed on, and the backup path is then responsible for dismissing
            // it.
            loadInterstitialFromRule(this, dialog, callback, activity)
        }
    }

    fun showRewarded(activity: Activity, supportFragmentManager: FragmentManager, callback: (Boolean, Boolean) -> Unit) {
        // This empty holder is filled by RewardedLoadCallback.onAdLoaded and then read by
        // showLoadedRewarded.
        val rewardedAd = Ref.ObjectRef<RewardedAd>()

        val progressDialog = LoadingDialog()
        progressDialog.show(supportFragmentManager, "")
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            "ca-app-pub-3940256099942544/5224354917xxxxx",
            adRequest,
            RewardedLoadCallback(rewardedAd, progressDialog, activity, callback, this)
        )
    }

    /**
     * The one-flag rewarded flow (the list's unlock): callback(true) when the reward was earned;
     * when AdMob has no ad, rule.rewardBackup's network is tried.
     */
    fun showRewardedWithCallback(activity: Activity, fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
        val progressDialog = LoadingDialog()
        progressDialog.show(fragmentManager, "")
        // The fully qualified name picks the package-level RewardedLoadCallback, because the
        // nested one takes a two-flag callback and this one passes a one-flag callback.
        RewardedAd.load(
            context,
            adModel?.rewarded.toString(),
            AdRequest.Builder().build(),
            com.telbenor.lebaranmodmcpe.ads.RewardedLoadCallback(Ref.ObjectRef(), progressDialog, activity, callback, this)
        )
    }

    /**
     * The detail screen's native ad: with a star rating it shows in the full ad view, else in the
     * native banner. NativeAdLoadListener tries rule.nativeBackup when AdMob has none.
     */
    fun getNativeBanner(
        activity: Activity,
        container: FrameLayout,
        adViewBinding: AdViewBinding,
        nativeBannerBinding: NativeBannerBinding
    ) {
        AdLoader.Builder(activity, adModel?.nativeAd.toString())
            .forNativeAd { ad ->
                nativeAd = ad
                // Both layouts are filled before one is chosen, so whichever layout gets attached
                // already holds the ad's content.
                bindAdView(adViewBinding, ad)
                AdvertiserTextBinder(nativeBannerBinding, ad)()
                NativeBodyBinder(nativeBannerBinding, ad)()
                NativeCtaBinder(nativeBannerBinding, ad)()
                NativeIconBinder(nativeBannerBinding, ad)()
                // Clearing the container first means a reload replaces the old ad instead of
                // stacking a second one.
                container.removeAllViews()
                container.addView(if (ad.starRating != null) adViewBinding.root else nativeBannerBinding.root)
            }
            .withAdListener(NativeAdLoadListener(this, container, activity))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** The list's ad card; NativeAdItemLoadListener tries rule.nativeBackup when AdMob has none. */
    fun loadNativeAd(activity: FragmentActivity?, binding: AdItemBinding) {
        // The loader uses the constructor context, and activity is passed only to the listener.
        // Each ad gets a fresh AdViewBinding inflated from the item's own context.
        AdLoader.Builder(context, adModel?.nativeAd.toString())
            .forNativeAd { ad ->
                val adViewBinding = AdViewBinding.inflate(LayoutInflater.from(binding.root.context))
                bindAdView(adViewBinding, ad)
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(adViewBinding.root)
            }
            .withAdListener(NativeAdItemLoadListener(this, binding, activity))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills every text, icon and store field of the full ad view. The rating fields are set only
     * when starRating is non-null, because NativeRatingSetter dereferences it with !! and would
     * throw otherwise.
     */
    private fun bindAdView(binding: AdViewBinding, ad: NativeAd) {
        AdvertiserSetter(binding, ad)()
        BodyTextBinder(binding, ad)()
        CallToActionBinder(binding, ad)()
        IconBinder(binding, ad)()
        StoreBinder(binding, ad)()
        PriceBinder(binding, ad)()
        if (ad.starRating != null) {
            NativeRatingSetter(binding, ad)()
            RatingBinder(binding, ad)()
        }
    }

    /** The main screen's banner; BannerAdListener tries rule.bannerBackup when AdMob has none. */
    fun loadBanner(activity: Activity, container: FrameLayout) {
        // A new AdView is made on each call. This method does not add it to container; the
        // container is only handed to BannerAdListener together with the view.
        val adView = AdView(activity)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = adModel?.banner.toString()
        adView.adListener = BannerAdListener(container, adView, this, activity)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * These static helpers are called from the callback classes, which reach shared state through
     * the AdManager they hold.
     */
    companion object {
        /**
         * The network comes from rule.interstitialBackup. A null or unknown value dismisses
         * progressDialog and calls callback(false).
         */
        fun loadInterstitialFromRule(
            adManager: AdManager,
            progressDialog: LoadingDialog?,
            callback: (Boolean) -> Unit,
            activity: Activity
        ) {
            // The rule is read again on each fallback, so the network used is whatever is stored
            // at that moment. A null rule falls to the else branch.
            val rule = adManager.appPreference.getAdRule()
            when (rule?.interstitialBackup) {
                "Fan" -> {
                    val fanAds = adManager.fanAds
                    // The Fan listener is built into the load config, so it receives this load's
                    // outcome and the callback.
                    fanAds.interstitialAd.loadAd(
                        fanAds.interstitialAd.buildLoadAdConfig()
                            .withAdListener(FanInterstitialListener(progressDialog, fanAds, callback))
                            .build()
                    )
                }

                "Unity" -> {
                    val unityAds = adManager.unityAds
                    // Without a Unity interstitial id the flow ends at once, as on a failed load.
                    val unityInterstitial =
                        unityAds.adModel?.interstitial?.let { com.unity3d.mediation.InterstitialAd(activity, it) }
                    unityInterstitial?.load(
                        UnityInterstitialLoadListener(
                            unityInterstitial,
                            progressDialog,
                            callback
                        )
                    ) ?: run { progressDialog?.dismiss(); callback(false) }
                }

                "IronSource" -> {
                    val ironSourceAds = adManager.ironSourceAds
                    val ad = ironSourceAds.adModel
                    // Init runs on every fallback with the interstitial id. The listener is set on
                    // the static IronSource object before loadInterstitial, and it replaces any
                    // earlier interstitial listener.
                    IronSource.init(
                        activity,
                        ad?.interstitial,
                        IronSource.AD_UNIT.INTERSTITIAL
                    )
                    IronSource.setInterstitialListener(
                        IronSourceInterstitialListener(progressDialog, callback)
                    )
                    IronSource.loadInterstitial()
                }

                "ApplovinMax" -> {
                    val applovinMaxAds = adManager.applovinMaxAds
                    // Each fallback creates a new MaxInterstitialAd that replaces the held one.
                    // Its listener is attached before loadAd, so load events reach it.
                    applovinMaxAds.interstitialAd = MaxInterstitialAd(
                        applovinMaxAds.adModel?.interstitial,
                        activity
                    )
                    applovinMaxAds.interstitialAd.setListener(
                        InterstitialAdListener(progressDialog, applovinMaxAds, callback)
                    )
                    Log.d("applovinMax Inject", "Interstitial Load")
                    applovinMaxAds.interstitialAd.loadAd()
                }

                else -> { progressDialog?.dismiss(); callback(false) }
            }
        }

        /**
         * The dialog is dismissed before either branch runs. If no ad was loaded, the result is
         * callback(false, true). One BooleanRef is handed to both RewardEarnedListener and
         * RewardedFullScreenCallback, so the two share the reward state for this show.
         */
        fun showLoadedRewarded(
            progressDialog: LoadingDialog,
            rewardedAd: Ref.ObjectRef<RewardedAd>,
            activity: Activity,
            callback: (Boolean, Boolean) -> Unit
        ) {
            val isReward = Ref.BooleanRef()
            progressDialog.dismiss()
            if (rewardedAd.element != null) {
                rewardedAd.element?.fullScreenContentCallback =
                    RewardedFullScreenCallback(rewardedAd, callback, isReward)
                rewardedAd.element?.show(activity, RewardEarnedListener(isReward))
            } else {
                callback(false, true)
            }
        }

        /**
         * This is the one-flag form of showLoadedRewarded. If there is no ad, the result is
         * callback(false). The earn listener receives the callback and the AdManager directly.
         */
        fun showLoadedRewardedWithCallback(
            progressDialog: LoadingDialog,
            rewardedAd: Ref.ObjectRef<RewardedAd>,
            activity: Activity,
            callback: (Boolean) -> Unit,
            adManager: AdManager
        ) {
            val isReward = Ref.BooleanRef()
            progressDialog.dismiss()
            if (rewardedAd.element != null) {
                rewardedAd.element?.fullScreenContentCallback =
                    RewardedCloseCallback(rewardedAd, callback, isReward)
                rewardedAd.element?.show(activity, RewardCallbackListener(callback, adManager))
            } else {
                callback(false)
            }
        }

        /**
         * A single shared layout-params object with full width and content-sized height.
         */
        val fullWidthParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Handles the two-flag rewarded load. On failure, rule.rewardBackup picks the network. A null
     * or unknown value goes to showLoadedRewarded with the still-empty holder, which dismisses the
     * dialog and calls callback(false, true).
     */
    class RewardedLoadCallback(
        private val rewardedAd: Ref.ObjectRef<RewardedAd>,
        private val progressDialog: LoadingDialog,
        private val activity: Activity,
        private val callback: (Boolean, Boolean) -> Unit,
        private val adManager: AdManager
    ) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(p0: LoadAdError) {
            val rule = adManager.appPreference.getAdRule()
            when (rule?.rewardBackup) {
                "Unity" -> {
                    val unityAds = adManager.unityAds
                    // If Unity has no rewarded id, no ad is built, and the elvis branch ends the
                    // flow as a failed load would.
                    val unityReward = unityAds.adModel?.rewarded?.let {
                        com.unity3d.mediation.RewardedAd(activity, it)
                    }
                    unityReward?.load(
                        UnityRewardedLoadListener(progressDialog, unityReward, callback)
                    ) ?: run { progressDialog.dismiss(); callback(false, true) }
                }

                "IronSource" -> {
                    val ironSourceAds = adManager.ironSourceAds
                    // Init uses the rewarded id, and the listener is set before the show. The show
                    // is then requested right away under the placement name
                    // "DefaultRewardedVideo".
                    IronSource.init(
                        activity,
                        ironSourceAds.adModel?.rewarded,
                        IronSource.AD_UNIT.REWARDED_VIDEO
                    )
                    IronSource.setRewardedVideoListener(
                        IronSourceRewardedListener(progressDialog, callback)
                    )
                    IronSource.showRewardedVideo("DefaultRewardedVideo")
                }

                "ApplovinMax" -> {
                    val applovinMaxAds = adManager.applovinMaxAds
                    // This local holder shadows the outer rewardedAd field and is shared with
                    // ApplovinRewardedListener.
                    val rewardedAd = Ref.ObjectRef<MaxRewardedAd>()
                    rewardedAd.element = MaxRewardedAd.getInstance(
                        applovinMaxAds.adModel?.rewarded,
                        activity
                    )
                    rewardedAd.element?.setListener(
                        ApplovinRewardedListener(progressDialog, rewardedAd, callback)
                    )
                    rewardedAd.element?.loadAd()
                    Log.d("Applovinmax", "Reward ad is loading.")
                }

                else -> showLoadedRewarded(progressDialog, rewardedAd, activity, callback)
            }
        }

        override fun onAdLoaded(p0: RewardedAd) {
            Log.d("--rewarded ad", "loaded")
            // The ad is stored in the shared holder before showing, because showLoadedRewarded
            // reads it from there.
            rewardedAd.element = p0
            showLoadedRewarded(progressDialog, rewardedAd, activity, callback)
        }



    }

}
