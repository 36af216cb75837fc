// Stand-in for the AppLovin MAX SDK's ads (com.applovin.mediation.ads): the members this app calls; no ad server is reached.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.LoadedAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.noFill
import com.applovin.mediation.onMain

/** Loads when its ad unit id is not blank; shows: displayed, then hidden. */
class MaxInterstitialAd(private val adUnitId: String?, activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) { this.listener = listener }

    fun loadAd() = onMain {
        if (adUnitId.isNullOrBlank()) listener?.onAdLoadFailed(adUnitId.orEmpty(), noFill) else listener?.onAdLoaded(LoadedAd)
    }

    /**
     * Reports displayed and hidden at once, with no ad on screen; the SDK reports hidden only when
     * the user closes the ad.
     */
    fun showAd() = onMain {
        listener?.onAdDisplayed(LoadedAd)
        listener?.onAdHidden(LoadedAd)
    }
}

/** Loads when its ad unit id is not blank; shows: displayed, then rewarded, then hidden. */
class MaxRewardedAd private constructor(private val adUnitId: String?) {
    private var listener: MaxRewardedAdListener? = null

    fun setListener(listener: MaxRewardedAdListener) { this.listener = listener }

    fun loadAd() = onMain {
        if (adUnitId.isNullOrBlank()) listener?.onAdLoadFailed(adUnitId.orEmpty(), noFill) else listener?.onAdLoaded(LoadedAd)
    }

    fun showAd() = onMain {
        listener?.onAdDisplayed(LoadedAd)
        listener?.onUserRewarded(LoadedAd, object : MaxReward {})
        listener?.onAdHidden(LoadedAd)
    }

    companion object {
        /**
         * Always builds a new ad; the SDK returns one shared instance per ad unit id.
         */
        @JvmStatic
        fun getInstance(adUnitId: String?, activity: Activity) = MaxRewardedAd(adUnitId)
    }
}

/** A banner; once loaded it holds a plain text view. */
class MaxAdView(private val adUnitId: String?, context: Context) : FrameLayout(context) {
    fun loadAd() = onMain {
        if (!adUnitId.isNullOrBlank()) addView(TextView(context).apply { text = "AppLovin banner" })
    }
}
