/*
 * Fetches the ad set-up on each call. The ad models and the rule come from ApiService, the rule is
 * saved in AppPreference, and the models go to AdManager. The AdMob interstitial starts loading
 * before adsReady is set.
 */
package com.telbenor.lebaranmodmcpe.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.api.ApiService
import com.telbenor.lebaranmodmcpe.util.AppPreference
import kotlinx.coroutines.launch

/** The main screen's ad set-up: the server's ad models and rule go to AdManager and AppPreference. */
class MainViewModel(
    private val apiService: ApiService,
    private val adManager: AdManager,
    private val appPreference: AppPreference
) : ViewModel() {
    /** True once the ad models are handed out; the screen then loads its app-open ad and banner. */
    val adsReady = MutableLiveData<Boolean>()

    /** A failed call is logged and leaves the ads unset. */
    fun loadAds() {
        viewModelScope.launch {
            try {
                val adModels = apiService.getAdModels()
                // Both server calls must succeed before anything is handed out. A failure here
                // leaves AdManager without models and adsReady unset.
                appPreference.setAdRule(apiService.getAdRule())
                adManager.distributeAdModels(adModels)
                adManager.loadAdMobInterstitial()
                // Setting value directly is allowed because viewModelScope runs on the main
                // thread.
                adsReady.value = true
            } catch (e: Exception) {
                Log.e("MainViewModel", "ads not loaded", e)
            }
        }
    }
}
