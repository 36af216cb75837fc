/*
 * Reacts to an AdMob banner's load result. On success the loaded view replaces whatever the
 * container held. On failure the saved ad rule picks a fallback network to fill the same
 * container.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek

class BannerAdListener(
    val container: FrameLayout,
    val adView: AdView,
    val providers: AdManager,
    val activity: Activity
) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        // A missing rule or a null bannerBackup means no fallback runs. Matching is exact and
        // case-sensitive, so any other value, such as "unity", is ignored.
        val rule: AdRuletanggulkretek? =providers.appPreference.getAdRule()
        val bannerBackup: String? = rule?.bannerBackup

        bannerBackup?.let { type ->
            when(type){
                "Unity" -> {
                    providers.unityAds.loadBanner(activity,container)
                }
                "IronSource" -> {
                    providers.ironSourceAds.loadBanner(activity,container)
                }
                "Fan" -> {
                    providers.fanAds.loadBanner(container)
                }
                "ApplovinMax" -> {
                    providers.applovinMaxAds.loadBanner(activity,container)
                 }
            }
        }

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        container.removeAllViews()
        container.addView(adView, AdManager.fullWidthParams)
    }
}
