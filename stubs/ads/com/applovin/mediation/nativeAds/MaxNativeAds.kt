// Stand-in for the AppLovin MAX SDK's native ads (com.applovin.mediation.nativeAds): the members this app calls; no ad server is reached.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.LoadedAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.noFill
import com.applovin.mediation.onMain

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
}

/** The SDK-rendered native ad: a plain text view. */
class MaxNativeAdView(context: Context) : FrameLayout(context) {
    init { addView(TextView(context).apply { text = "AppLovin native ad" }) }
}

/** Loads when its ad unit id is not blank. */
class MaxNativeAdLoader(private val adUnitId: String?, private val context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) { this.listener = listener }

    fun loadAd() = onMain {
        if (adUnitId.isNullOrBlank()) listener?.onNativeAdLoadFailed(adUnitId.orEmpty(), noFill)
        else listener?.onNativeAdLoaded(MaxNativeAdView(context), LoadedAd)
    }

    /**
     * Does nothing here, while the SDK frees the loaded ad's resources.
     */
    fun destroy(ad: MaxAd) {}
}
