/*
 * Loads Facebook Audience Network banner, native and interstitial ads, taking unit ids from
 * adModel. Assigning adModel rebuilds interstitialAd for the new interstitial id.
 * FanInterstitialListener reads interstitialAd afresh when a load finishes, so it shows whichever
 * instance the field holds at that moment. Banner and native loads replace what the container
 * held. Native ads are drawn into the app's own one-row layout by showNative, not by the SDK's
 * views.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

/** The Facebook Audience Network ("Fan") ads; adModel holds its ad unit ids. */
class AdsSettings(val context: Context) {
    var adModel: AdModeltanggulkretek? = null
        set(value) {
            field = value
            // A null model still builds an interstitial, but with a null id.
            interstitialAd = InterstitialAd(context, value?.interstitial)
        }

    /** One interstitial for the current model's id, made again when the model changes. */
    var interstitialAd = InterstitialAd(context, null)

    fun loadBanner(container: FrameLayout) {
        // BANNER_HEIGHT_50 is the SDK's fixed 50-dp-high banner size.
        val adView = AdView(context, adModel?.banner, AdSize.BANNER_HEIGHT_50)
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd()
    }

    fun loadNative(container: FrameLayout) {
        val nativeAd = NativeAd(context, adModel?.nativeAd)
        // Loading is asynchronous. The container changes only in onAdLoaded; an error is logged
        // and the container keeps its old content.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) = showNative(nativeAd, container)

            override fun onError(ad: Ad, adError: AdError) {
                Log.d("Fan", "native failed: ${adError.errorMessage}")
            }
        }).build())
    }

    /** Puts a loaded native ad's texts in a native banner view in container. */
    fun showNative(nativeAd: NativeAd, container: FrameLayout) {
        // Inflated with no parent, so the layout root's own width and height attributes are not
        // applied; addView gives it the container's default params.
        val binding = NativeBannerBinding.inflate(LayoutInflater.from(container.context))
        // Only the three texts are filled; the icon view stays as inflated.
        binding.advertiser.text = nativeAd.advertiserName
        binding.body.text = nativeAd.adBodyText
        binding.callToAction.text = nativeAd.adCallToAction
        container.removeAllViews()
        container.addView(binding.root)
    }
}
