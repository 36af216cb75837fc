/*
 * Keeps the app-open ad state. loadAd builds an AppOpenLoadCallback, keeps it in loadCallback and
 * requests an ad for adUnitId. isAdAvailable accepts a held ad only within an hour of loadTime.
 * AdManager.distributeAdModels registers this object for activity callbacks and process lifecycle
 * events, but every activity callback here is empty. isShowingAd is one static flag shared across
 * instances.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.telbenor.lebaranmodmcpe.Apptanggulkretek

class AppOpenAds(val application: Apptanggulkretek): Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Empty until distributeAdModels sets it, so loadAd should run only after that call.
     */
    var adUnitId = ""
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    var loadTime: Long = 0

    /**
     * Available only while an ad is held and less than an hour has passed since loadTime.
     */
    fun isAdAvailable(): Boolean {
        // For example, an ad loaded 30 minutes ago gives 1,800,000 ms, which is under 3,600,000,
        // so it counts as available. At 61 minutes it does not.
        val dateDifference: Long = System.currentTimeMillis() - loadTime
        return appOpenAd != null && dateDifference < DateUtils.HOUR_IN_MILLIS
    }

    /** Loads an app-open ad for adUnitId; AppOpenLoadCallback shows it over activity. */
    fun loadAd(activity: Activity, callback: (Boolean) -> Unit) {
        val loadCallback = AppOpenLoadCallback(this, activity, callback)
        // The callback is kept in a field so this object holds a reference to the pending load's
        // callback.
        this.loadCallback = loadCallback
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), loadCallback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {
        @JvmField
        var isShowingAd = false
    }
}
