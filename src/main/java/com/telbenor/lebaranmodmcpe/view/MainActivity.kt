/*
 * Opens the app's first screen. It puts the Add-ons tab in its container and asks MainViewModel to
 * fetch the ad set-up; once adsReady fires, it loads the app-open ad and the banner. It also asks
 * Play Core for update info and hands the result to InAppUpdateListener.
 */
package com.telbenor.lebaranmodmcpe.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.view.tabs.AddOnsTab
import com.telbenor.lebaranmodmcpe.viewmodel.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The launcher: the Add-ons tab, the banner, the ads' set-up and the update check. */
class MainActivity : AppCompatActivity() {
    /** Made by AppUpdateManagerFactory unless set before onCreate. */
    var appUpdateManager: AppUpdateManager? = null
    val updateRequestCode = 1001
    private val viewModel: MainViewModel by viewModel()
    private val adManager: AdManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // This runs only on first creation. After re-creation the fragment manager restores the
        // tab itself, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.tabContainer, AddOnsTab()).commit()
        }
        // Runs for each value set while the activity is active. A re-created activity gets the
        // kept true again and reloads both ads.
        viewModel.adsReady.observe(this) {
            adManager.appOpenAds.loadAd(this) {}
            adManager.loadBanner(this, findViewById(R.id.bannerContainer))
        }
        viewModel.loadAds()
        // Stored so that completeUpdate, called later, uses the same manager that delivered the
        // update info.
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(this).also { appUpdateManager = it }
        manager.appUpdateInfo.addOnSuccessListener(InAppUpdateListener(this)::invoke)
    }

    /** Installs the update once it has been downloaded. */
    fun completeUpdate() {
        appUpdateManager?.completeUpdate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; every other item goes to the default handling.
        if (item.itemId != R.id.menu_search) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SearchActivitytanggulkretek::class.java))
        return true
    }
}
