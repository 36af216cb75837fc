/*
 * Loads AppLovin MAX banner and native ads into containers the caller passes in, taking unit ids
 * from adModel. If adModel is null, null unit ids are passed. The native loader lives in a field
 * so ApplovinNativeAdListener can destroy older ads through it. interstitialAd is lateinit and
 * must be assigned before it is read.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

/** The AppLovin MAX ("ApplovinMax") ads; adModel holds its ad unit ids. */
class AdsController(context: Context) {
    var adModel: AdModeltanggulkretek? = null
    lateinit var interstitialAd: MaxInterstitialAd
    lateinit var nativeAdLoader: MaxNativeAdLoader

    fun loadBanner(activity: Activity, container: FrameLayout) {
        val adView = MaxAdView(adModel?.banner, activity)
        // Converts 50 dp to pixels: at density 2.0 that is 50 * 2.0 = 100 px, and at 1.5 it is 75.
        // toInt truncates any fraction.
        val height = (50 * activity.resources.displayMetrics.density).toInt()
        // Clearing first means repeated calls leave exactly one banner in the container.
        container.removeAllViews()
        container.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        adView.loadAd()
    }

    fun loadNative(activity: Activity, container: FrameLayout) {
        // Replaces the shared loader on every call, so any later destroy through nativeAdLoader
        // goes to this newest loader.
        nativeAdLoader = MaxNativeAdLoader(adModel?.nativeAd, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
                // Only the success callback is overridden, so a failed load leaves the container's
                // old content in place.
                container.removeAllViews()
                container.addView(view)
            }
        })
        nativeAdLoader.loadAd()
    }
}
