/*
 * Shows the button on every state and labels it. Completed offers Delete, so the same button
 * removes an add-on that is already downloaded.
 */
package com.telbenor.lebaranmodmcpe.view

import android.view.View
import androidx.lifecycle.Observer
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel.DownloadState

/** Shows the download button, labelled for the add-on's download state. */
class ResourcePropertiesObserver(val activity: DetailActivitytanggulkretek) : Observer<DownloadState> {
    override fun onChanged(t: DownloadState) {
        activity.binding.downloadButton.visibility = View.VISIBLE
        activity.binding.downloadButton.text = when (t) {
            DownloadState.NotDownloaded -> "Download"
            DownloadState.Downloading -> "Downloading…"
            DownloadState.Completed -> "Delete"
        }
    }
}
