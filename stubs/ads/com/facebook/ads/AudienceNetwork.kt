// Stand-in for Facebook Audience Network (com.facebook.ads): the members this app calls; no ad server is reached.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView

private fun onMain(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }

interface Ad

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object { @JvmField val NO_FILL = AdError(1001, "No fill") }
}

interface AdListener {
    fun onAdLoaded(ad: Ad)
    fun onError(ad: Ad, adError: AdError)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

interface NativeAdListener : AdListener

/** Loads when its placement id is not blank; shows: displayed, then dismissed. */
class InterstitialAd(context: Context, private val placementId: String?) : Ad {
    private var listener: InterstitialAdListener? = null

    fun buildLoadAdConfig() = LoadConfig()

    inner class LoadConfig {
        fun withAdListener(listener: InterstitialAdListener) = apply { this@InterstitialAd.listener = listener }
        fun build() = this
    }

    fun loadAd(config: LoadConfig) = onMain {
        if (placementId.isNullOrBlank()) listener?.onError(this, AdError.NO_FILL) else listener?.onAdLoaded(this)
    }

    /**
     * Always returns true and reports dismissed at once; the SDK returns false when no ad is
     * loaded and reports dismissed when the user closes the ad.
     */
    fun show(): Boolean {
        onMain {
            listener?.onInterstitialDisplayed(this)
            listener?.onInterstitialDismissed(this)
        }
        return true
    }
}

open class NativeAdBase { enum class MediaCacheFlag { NONE, ALL } }

/** Loads when its placement id is not blank, with fixed sample texts. */
class NativeAd(context: Context, private val placementId: String?) : NativeAdBase(), Ad {
    private var listener: NativeAdListener? = null
    val advertiserName = "Stand-in advertiser"
    val adBodyText = "A native ad"
    val adCallToAction = "Install"

    fun buildLoadAdConfig() = LoadConfig()

    inner class LoadConfig {
        fun withAdListener(listener: NativeAdListener) = apply { this@NativeAd.listener = listener }
        // The flag is ignored here; the SDK uses it to choose which media to cache.
        fun withMediaCacheFlag(flag: MediaCacheFlag) = this
        fun build() = this
    }

    fun loadAd(config: LoadConfig) = onMain {
        if (placementId.isNullOrBlank()) listener?.onError(this, AdError.NO_FILL) else listener?.onAdLoaded(this)
    }
}

class AdSize(val height: Int) { companion object { @JvmField val BANNER_HEIGHT_50 = AdSize(50) } }

/** A banner; once loaded it holds a plain text view. */
class AdView(context: Context, private val placementId: String?, size: AdSize) : FrameLayout(context), Ad {
    fun loadAd() = onMain {
        if (!placementId.isNullOrBlank()) addView(TextView(context).apply { text = "Audience Network banner" })
    }
}
