/*
 * Shows the details of one resource, which arrives as a serialized intent extra, and lets the user
 * download it. While a download runs, the activity refuses to go back. onCreate binds the view
 * model to the layout, asks it to load the resource's properties, attaches observers for resource
 * data and state events, loads a native banner ad, and registers a receiver for completed
 * downloads. A DownloadStarted event stores the download id and sets isDownloading. The receiver
 * clears the flag only for a completion broadcast carrying that same id, then reports completion
 * to the view model.
 */
package com.telbenor.lebaranmodmcpe.view

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.databinding.ActivityDetailBinding
import com.telbenor.lebaranmodmcpe.databinding.AdViewBinding
import com.telbenor.lebaranmodmcpe.databinding.NativeBannerBinding
import com.telbenor.lebaranmodmcpe.model.Resource
import com.telbenor.lebaranmodmcpe.view.adapter.ResourcePagerAdapter
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailActivitytanggulkretek : AppCompatActivity() {
    lateinit var binding: ActivityDetailBinding

    /**
     * Starts at 0 and is replaced by the id from a DownloadStarted event; the receiver matches
     * incoming broadcast ids against it.
     */
    var downloadId: Long? = 0L
    val viewModel: ResourceViewModel by viewModel()

    val adsManager: AdManager by inject()
    override fun onBackPressed() {
        // Both the system back action and the toolbar home button reach this check, so neither can
        // leave while a download is in progress.
        if (!isDownloading) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, getString(R.string.message_download), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Built on first access in onCreate, using the view model's apiClient and this activity's
     * fragment manager.
     */
    val adapter: ResourcePagerAdapter by lazy {
        ResourcePagerAdapter(viewModel.apiClient,
            supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get views
        binding = ActivityDetailBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // get resource
        val resource = intent.getSerializableExtra("RESOURCE") as Resource
        viewModel.getResourceProperties(resource)
        // show details
        setContentView(binding.root)
        // set up view pager
        binding.viewPager.adapter = adapter
        viewModel.resourceLiveData.observe(this, ResourceObserver(this))
        // handle download button click
        binding.downloadButton.visibility = View.INVISIBLE
        binding.downloadButton.setOnClickListener {
            // Taps during a running download only show a toast, so no second download is
            // requested.
            if (isDownloading) {
                Toast.makeText(this, getString(R.string.message_download), Toast.LENGTH_SHORT).show()
            } else viewModel.onDownloadClicked()
        }

        // load the native banner ad into its container
        val inflater = LayoutInflater.from(this)
        adsManager.getNativeBanner(this, binding.bannerAdContainer, AdViewBinding.inflate(inflater), NativeBannerBinding.inflate(inflater))

        // listen to button state events
        viewModel.stateEvents.observe(this) { event ->
            // check if there is any event to handle
            if (event != null) {
                // get the state from the event
                when (val state = event.getContentIfNotHandled()) {
                    // the resource has been deleted
                    is ResourceViewModel.ResourceState.Deleted -> {
                        viewModel.onResourceDeleted(state.resource)
                    }
                    // download started pass the download id
                    is ResourceViewModel.ResourceState.DownloadStarted -> {
                        downloadId = state.downloadId
                        isDownloading = true
                        Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
        viewModel.resourceLiveData.observe(this, ResourceUpdateObserver(this, resource))
        viewModel.resourceProperties.observe(this, ResourcePropertiesObserver(this))

        // listen for finished downloads
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.detail_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_share -> {
                viewModel.share(this)
            }
        }
        // Returns true for every item, including ones not handled above.
        return true
    }

    val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a missing extra both yield -1, which the next check rejects.
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            // For example, if downloadId is 42, a completion broadcast for download 17 is ignored
            // and the flag stays set.
            if (id > -1 && id == downloadId) {
                Toast.makeText(this@DetailActivitytanggulkretek, getString(R.string.download_complete), Toast.LENGTH_SHORT).show()
                isDownloading = false
                viewModel.updateDownloadState(ResourceViewModel.DownloadState.Completed)
            }
        }
    }

    var isDownloading: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    companion object IntentFactory {
        /**
         * Stores the resource under the same "RESOURCE" key that onCreate reads back.
         */
        fun createIntent(context: Context, resource: Resource): Intent {
            val intent = Intent(context, DetailActivitytanggulkretek::class.java)
            intent.putExtra("RESOURCE", resource)
            return intent
        }
    }
}
