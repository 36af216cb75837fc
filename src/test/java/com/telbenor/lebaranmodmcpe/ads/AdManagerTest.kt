/*
 * Checks AdManager's interstitial and rewarded flows against the ad rule. An ad shows only on
 * interval clicks, the rule's backup network takes over when AdMob fails, and a flow ends at once
 * when no backup can run. Each test saves a rule, hands out models for AdMob, Unity and
 * ApplovinMax, and waits for the AdMob interstitial load to log before acting.
 */
package com.telbenor.lebaranmodmcpe.ads

import androidx.fragment.app.FragmentActivity
import com.telbenor.lebaranmodmcpe.AppTest
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek
import com.telbenor.lebaranmodmcpe.util.AppPreference
import com.telbenor.lebaranmodmcpe.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class AdManagerTest : AppTest() {
    /**
     * Taken from Koin lazily, after the Application has started it for this test.
     */
    private val adManager: AdManager by lazy { GlobalContext.get().get() }
    private val prefs: AppPreference by lazy { GlobalContext.get().get() }
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * Holds every callback value in arrival order, so each flow must report exactly once.
     */
    private val results = mutableListOf<Any>()

    /** AdMob with the given id for every format; the backups with ids of their own form. */
    private fun setUpAds(adMobId: String, rule: AdRuletanggulkretek) {
        prefs.setAdRule(rule)
        adManager.distributeAdModels(listOf(
            AdModeltanggulkretek("AdMob", adMobId, adMobId, adMobId, adMobId, adMobId),
            AdModeltanggulkretek("Unity", "Interstitial_Android", "Rewarded_Android"),
            AdModeltanggulkretek("ApplovinMax", "max_interstitial", "max_rewarded")
        ))
        adManager.loadAdMobInterstitial()
        // Waits until something is logged under the interestial tag, which marks the load as
        // ended, whether or not it succeeded.
        waitUntil { ShadowLog.getLogsForTag("interestial").isNotEmpty() }
    }

    private fun showInterstitial() =
        adManager.showInterstitial(activity, activity.supportFragmentManager) { results += it }

    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

    @Test
    fun interstitialShowsOnlyOnEveryIntervalthClick() {
        setUpAds("ca-app-pub-3940256099942544/1033173712", AdRuletanggulkretek(interval = 3))
        // With an interval of 3, a count of 4 is not a multiple, so the callback gets false at
        // once and no ad shows.
        prefs.clickCount = 4
        showInterstitial()
        assertEquals(listOf(false), results)

        // 6 is a multiple of 3, so the AdMob ad shows and its result comes only after waiting.
        prefs.clickCount = 6
        showInterstitial()
        waitUntil { results.size == 2 }
        assertTrue(logged("interestial", "Ad showed fullscreen content."))
        // No fragment is left behind once the flow ends.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun failedAdMobInterstitialShowsTheRulesBackup() {
        // An unknown ad unit makes AdMob fail, so the Unity backup shows; the interstitial
        // callback still reports false.
        setUpAds("not-an-ad-unit", AdRuletanggulkretek(interstitialBackup = "Unity"))
        showInterstitial()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf(false), results)
        assertTrue(logged("UnityMediation", "inter_show"))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun failedAdMobRewardedReportsTheBackupsReward() {
        setUpAds("not-an-ad-unit", AdRuletanggulkretek(rewardBackup = "Unity"))
        adManager.showRewardedWithCallback(activity, activity.supportFragmentManager) { results += it }
        waitUntil { results.isNotEmpty() }
        // The rewarded backup reports the reward as earned.
        assertEquals(listOf(true), results)

        prefs.setAdRule(AdRuletanggulkretek(rewardBackup = "ApplovinMax"))
        adManager.showRewarded(activity, activity.supportFragmentManager) { earned, retry -> results += earned to retry }
        waitUntil { results.size == 2 }
        // The two-value form reports earned and retry: ApplovinMax's reward gives true with retry
        // false.
        assertEquals(true to false, results[1])
    }

    @Test
    fun unknownBackupEndsTheInterstitialAtOnce() {
        setUpAds("not-an-ad-unit", AdRuletanggulkretek(interstitialBackup = "Nope"))
        showInterstitial()
        // No wait is needed, because an unknown backup name gives false synchronously.
        assertEquals(listOf(false), results)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun unityBackupWithoutIdsEndsEveryFlow() {
        setUpAds("not-an-ad-unit", AdRuletanggulkretek(interstitialBackup = "Unity", rewardBackup = "Unity"))
        // Clearing Unity's model leaves the backup with no ids.
        adManager.unityAds.adModel = null
        showInterstitial()
        adManager.showRewardedWithCallback(activity, activity.supportFragmentManager) { results += it }
        adManager.showRewarded(activity, activity.supportFragmentManager) { earned, retry -> results += earned to retry }
        waitUntil(2000) { results.size == 3 }
        // All three flows end: the single-value ones with false, and the two-value one with no
        // reward and retry true.
        assertEquals(listOf(false, false, false to true), results)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun adModelsAndRuleComeFromTheServer() {
        val viewModel = GlobalContext.get().get<MainViewModel>()
        viewModel.loadAds()
        waitUntil { viewModel.adsReady.value == true }
        // The saved rule must match the server's rule field by field.
        assertEquals(AdRuletanggulkretek(3, "Unity", "Unity", "Fan", "Fan"), prefs.getAdRule())
        assertEquals("ca-app-pub-3940256099942544/1033173712", adManager.adModel?.interstitial)
        assertEquals("fan_interstitial", adManager.fanAds.adModel?.interstitial)
        // The interstitial load started by loadAds must also complete.
        waitUntil { adManager.interstitialAd != null }
    }
}
