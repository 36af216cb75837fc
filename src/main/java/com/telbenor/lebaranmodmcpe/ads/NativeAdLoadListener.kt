/*
 * Listens to an AdMob native ad load. Only on failure does it hand the same layout to a fallback
 * network chosen by the saved ad rule; the other overrides just call the base class.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek

class NativeAdLoadListener(
    val providers: AdManager,
    val adLayout: FrameLayout,
    val activity: Activity
) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        val rule: AdRuletanggulkretek? =providers.appPreference.getAdRule()
        val nativeBackup: String? = rule?.nativeBackup
        // Only "Fan" and "ApplovinMax" are handled. A null rule, a null nativeBackup or any other
        // value leaves adLayout untouched.
        nativeBackup?.let { type ->
            if(type == "Fan"){
                providers.fanAds.loadNative(adLayout)
            }else if(type == "ApplovinMax"){
                providers.applovinMaxAds.loadNative(activity,adLayout)
            }
        }
    }
}
