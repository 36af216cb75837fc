/*
 * Listens to an AdMob native load for a list ad card. When that load fails, it loads a replacement
 * from the network named by the ad rule's nativeBackup: Facebook through FacebookNativeAdListener,
 * or AppLovin MAX through ApplovinNativeAdListener. Both fill adBinding's container. Any other
 * value, or a missing rule, leaves the card empty. The remaining callbacks only forward to
 * AdListener, and a successful AdMob load is just logged, so showing that ad is not done here.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding
import kotlin.jvm.internal.Ref

class NativeAdItemLoadListener(
    private val adManager: AdManager,
    private val adBinding: AdItemBinding,
    private val activity: FragmentActivity?
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("ADS_MANAGER", "Native Ad loaded")
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)

        // A null rule makes the when subject null, which matches no branch, so no fallback runs.
        val adScenario = adManager.appPreference.getAdRule()

        when (adScenario?.nativeBackup) {
            "Fan" -> {
                // Built from the AdsSettings context and its current native id; a null adModel
                // passes a null id.
                val nativeAd = NativeAd(adManager.fanAds.context, adManager.fanAds.adModel?.nativeAd)
                val listener = FacebookNativeAdListener(
                    adManager.fanAds,
                    nativeAd,
                    adBinding
                )

                // MediaCacheFlag.ALL asks the SDK to cache the ad's media before reporting the
                // load, unlike AdsSettings.loadNative, which sets no flag.
                nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build()
                )
            }
            "ApplovinMax" -> {
                // With a null activity, this branch does nothing.
                activity?.let { f ->
                    val nativeAdHolder = Ref.ObjectRef<MaxAd>()
                    val applovinAd = adManager.applovinMaxAds

                    // Overwrites the loader stored on AdsController. ApplovinNativeAdListener
                    // destroys older ads through that field, and AdsController.loadNative also
                    // replaces it.
                    applovinAd.nativeAdLoader = MaxNativeAdLoader(
                        applovinAd.adModel?.nativeAd,
                        f
                    ).apply {
                        setNativeAdListener(
                            ApplovinNativeAdListener(
                                nativeAdHolder,
                                applovinAd,
                                adBinding
                            )
                        )
                    }

                    applovinAd.nativeAdLoader.loadAd()
                }
            }
        }
    }
}
