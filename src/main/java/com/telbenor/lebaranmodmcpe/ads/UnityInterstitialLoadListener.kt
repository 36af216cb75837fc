/*
 * Drives a Unity mediation interstitial from load to close. When loading succeeds, the load
 * listener shows the ad with the nested show listener. A failed load, a failed show or a close
 * ends the flow by dismissing the optional loading dialog and calling resultCallback with false.
 * Clicks and the showed event are only logged.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.telbenor.lebaranmodmcpe.view.LoadingDialog
import com.unity3d.mediation.IInterstitialAdLoadListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError

class UnityInterstitialLoadListener(
    val interstitialAd: InterstitialAd?,
    val loadingFragment: LoadingDialog?,
    val resultCallback: (Boolean) -> Unit
) : IInterstitialAdLoadListener {
    override fun onInterstitialFailedLoad(p0: InterstitialAd, p1: LoadError, p2: String) {
        Log.d("UnityMediation", "inter_failedload")
        loadingFragment?.dismiss()
        resultCallback(false)
    }

    override fun onInterstitialLoaded(p0: InterstitialAd) {
        Log.d("UnityMediation", "inter_load")
        val showListener = UnityInterstitialShowListener(loadingFragment,resultCallback)
        // Shows the interstitialAd passed to the constructor, not the p0 from the callback. If
        // that field is null, nothing is shown, the dialog stays open and resultCallback is never
        // called.
        interstitialAd?.show(showListener)
    }


    class UnityInterstitialShowListener(
        val loadingFragment: LoadingDialog?,
        val resultCallback: (Boolean) -> Unit
    ): IInterstitialAdShowListener{
        override fun onInterstitialClosed(p0: InterstitialAd) {
            Log.d("UnityMediation", "inter_closed")
            loadingFragment?.dismiss()
            resultCallback(false)
        }

        override fun onInterstitialFailedShow(
            p0: InterstitialAd,
            p1: ShowError,
            p2: String
        ) {
            Log.d("UnityMediation", "inter_failedload")
            loadingFragment?.dismiss()
            resultCallback(false)
        }

        override fun onInterstitialClicked(p0: InterstitialAd) {
            Log.d("UnityMediation", "inter_cliked")
        }

        override fun onInterstitialShowed(p0: InterstitialAd) {
            Log.d("UnityMediation", "inter_show")
        }

    }
}
