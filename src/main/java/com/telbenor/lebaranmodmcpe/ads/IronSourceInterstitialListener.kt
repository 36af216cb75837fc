/*
 * Shows an ironSource interstitial as soon as the SDK reports one ready, and reports the end
 * through callback. The callback gets false both on a failed load and on close. The optional
 * loading dialog is dismissed once loading ends, whether it succeeded or failed.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.telbenor.lebaranmodmcpe.view.LoadingDialog

/** Shows the ironSource interstitial once ready; a failed load or the close reports false. */
class IronSourceInterstitialListener(
    private val progressDialog: LoadingDialog?,
    private val callback: (Boolean) -> Unit
) : InterstitialListener {

    override fun onInterstitialAdReady() {
        progressDialog?.dismiss()
        // A static call on the SDK's single interstitial, so no ad object is held here.
        IronSource.showInterstitial()
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        Log.d("IronSource", "interstitial failed: ${error.errorMessage}")
        progressDialog?.dismiss()
        callback(false)
    }

    override fun onInterstitialAdOpened() {
        Log.d("IronSource", "interstitial shown")
    }

    override fun onInterstitialAdClosed() {
        callback(false)
    }
}
