// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the members this app calls; no ad server is reached.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

internal fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

/** Loads succeed only for an AdMob ad unit id: ca-app-pub-, digits, /, digits. */
internal fun isAdUnit(id: String?) = id != null && Regex("ca-app-pub-\\d+/\\d+").matches(id)

internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")

class AdRequest { class Builder { fun build() = AdRequest() } }

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

fun interface OnUserEarnedRewardListener { fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem) }

class VideoController { abstract class VideoLifecycleCallbacks { open fun onVideoEnd() {} } }

class AdSize(val width: Int, val height: Int) { companion object { @JvmField val BANNER = AdSize(320, 50) } }

/** A banner; once loaded it holds a plain text view. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adSize: AdSize? = null
    var adListener: AdListener? = null

    /**
     * The adSize is ignored, and an unset or malformed id only reports no fill; the SDK throws
     * when the ad size or ad unit id is unset at load.
     */
    fun loadAd(request: AdRequest) = onMain {
        if (isAdUnit(adUnitId)) {
            removeAllViews()
            addView(TextView(context).apply { text = "AdMob banner" })
            adListener?.onAdLoaded()
        } else adListener?.onAdFailedToLoad(noFill())
    }
}

/** Loads one native ad: the sample ad goes to forNativeAd's listener, a failure to the AdListener. */
class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) = onMain {
        if (isAdUnit(builder.adUnitId)) {
            builder.onLoaded?.onNativeAdLoaded(NativeAd.sample())
            builder.listener?.onAdLoaded()
        } else builder.listener?.onAdFailedToLoad(noFill())
    }

    class Builder(context: Context, internal val adUnitId: String) {
        internal var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        internal var listener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(this)
    }
}
