/*
 * Exercises DetailActivitytanggulkretek for one fixed add-on: its texts and picture pager, a
 * download through Robolectric's shadowed DownloadManager, deleting a file already present, and
 * sharing. The download test walks the state from Downloading to Completed. It shows that only the
 * completion broadcast that carries the activity's own download id ends the download.
 */
package com.telbenor.lebaranmodmcpe.view

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.AppTest
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.model.Resource
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.UrlViewHolder
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class DetailActivityTest : AppTest() {
    /**
     * Two picture names, so the pager's adapter holds two items; the file name decides both the
     * download URL and the local path checked on start.
     */
    private val resource = Resource(2, "Bedug Drum", "A placeholder bedug drum add-on.", "addons",
        listOf("bedug_drum.png", "bedug_drum_2.png"), "bedug_drum.mcaddon", false, false)

    private fun start() = Robolectric.buildActivity(DetailActivitytanggulkretek::class.java,
        DetailActivitytanggulkretek.createIntent(app, resource)).setup().get()

    private fun complete(id: Long) {
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Idling the main looper runs the registered receiver now, so the assertions that follow
        // see its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsNameDescriptionAndPictures() {
        val activity = start()
        assertEquals(resource.name, activity.binding.name.text.toString())
        assertEquals(resource.description, activity.binding.description.text.toString())
        assertEquals(2, activity.adapter.itemCount)
        // Child 0 of a ViewPager2 is its inner RecyclerView; the picture loads asynchronously,
        // hence the wait for a drawable.
        val list = activity.binding.viewPager.getChildAt(0) as RecyclerView
        waitUntil { (list.findViewHolderForAdapterPosition(0) as UrlViewHolder?)?.binding?.image?.drawable != null }
    }

    @Test
    fun downloadKeepsItsIdRefusesBackAndEndsOnItsBroadcast() {
        val activity = start()
        activity.binding.downloadButton.performClick()
        val id = activity.downloadId!!
        val request = shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id)
        // The queued request must point at the URL that the API client builds from the add-on's
        // file name.
        assertEquals(activity.viewModel.apiClient.fileUrl(resource.file), shadowOf(request).uri.toString())
        assertTrue(activity.isDownloading)
        // While the download runs, back is refused and the activity does not start finishing.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // A broadcast for another id, here one above, must leave the state at Downloading.
        complete(id + 1)
        assertEquals(DownloadState.Downloading, activity.viewModel.resourceProperties.value)
        complete(id)
        assertFalse(activity.isDownloading)
        assertEquals(DownloadState.Completed, activity.viewModel.resourceProperties.value)
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletesADownloadedAddOn() {
        // A file with the add-on's file name in the app's external Downloads folder makes the
        // detail start as Completed, and the same button then deletes it.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), resource.file)
        file.parentFile!!.mkdirs()
        file.writeText("add-on")
        val activity = start()
        assertEquals(DownloadState.Completed, activity.viewModel.resourceProperties.value)
        activity.binding.downloadButton.performClick()
        assertFalse(file.exists())
        assertEquals(DownloadState.NotDownloaded, activity.viewModel.resourceProperties.value)
    }

    @Test
    fun sharesTheAddOn() {
        val activity = start()
        shadowOf(activity).clickMenuItem(R.id.menu_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent under EXTRA_INTENT.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(resource.name))
    }
}
