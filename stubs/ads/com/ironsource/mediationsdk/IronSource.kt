// Stand-in for the ironSource SDK (com.ironsource.mediationsdk): the members this app calls; no ad server is reached.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener

/** Ads load only after init with a non-blank app key; the last init's key counts. */
object IronSource {
    enum class AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    private var appKey: String? = null
    private var interstitialListener: InterstitialListener? = null
    private var rewardedVideoListener: RewardedVideoListener? = null
    private val noFill get() = IronSourceError(509, "No ads to show")

    private fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

    /**
     * Only the key is kept: the activity and ad units are ignored, while the SDK initializes just
     * the listed units.
     */
    @JvmStatic
    fun init(activity: Activity, appKey: String?, vararg adUnits: AD_UNIT) { this.appKey = appKey }

    @JvmStatic
    fun setInterstitialListener(listener: InterstitialListener) { interstitialListener = listener }

    @JvmStatic
    fun loadInterstitial() = onMain {
        if (appKey.isNullOrBlank()) interstitialListener?.onInterstitialAdLoadFailed(noFill)
        else interstitialListener?.onInterstitialAdReady()
    }

    /** Reports opened, then closed. */
    @JvmStatic
    fun showInterstitial() = onMain {
        // Opens and closes even without a load or a key, where the SDK reports a failed show.
        interstitialListener?.onInterstitialAdOpened()
        interstitialListener?.onInterstitialAdClosed()
    }

    @JvmStatic
    fun setRewardedVideoListener(listener: RewardedVideoListener) { rewardedVideoListener = listener }

    /** Reports opened, then rewarded, then closed; without an app key, a failed show. */
    @JvmStatic
    fun showRewardedVideo(placementName: String) = onMain {
        val listener = rewardedVideoListener ?: return@onMain
        if (appKey.isNullOrBlank()) return@onMain listener.onRewardedVideoAdShowFailed(noFill)
        listener.onRewardedVideoAdOpened()
        listener.onRewardedVideoAdRewarded(Placement(placementName))
        listener.onRewardedVideoAdClosed()
    }

    /**
     * The size is ignored here.
     */
    @JvmStatic
    fun createBanner(activity: Activity, size: ISBannerSize) = IronSourceBannerLayout(activity)

    @JvmStatic
    fun loadBanner(banner: IronSourceBannerLayout) = onMain {
        if (!appKey.isNullOrBlank()) banner.addView(TextView(banner.context).apply { text = "ironSource banner" })
    }
}

class ISBannerSize(val width: Int, val height: Int) { companion object { @JvmField val BANNER = ISBannerSize(320, 50) } }

class IronSourceBannerLayout(activity: Activity) : FrameLayout(activity)
