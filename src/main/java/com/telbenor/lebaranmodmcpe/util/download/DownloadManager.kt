/*
 * Maps each resource to a file named by resource.file in the app-specific external Downloads
 * folder. download hands the transfer to the system service, while isDownloaded and delete look
 * only at that file. A download therefore counts as done once the file exists.
 */
package com.telbenor.lebaranmodmcpe.util.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.telbenor.lebaranmodmcpe.model.Resource
import java.io.File

/** An add-on's file in the app's download folder, fetched by the system DownloadManager. */
class DownloadManager(private val context: Context) {
    private fun fileOf(resource: Resource) =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), resource.file)

    /** Enqueues the download of url as the resource's file and gives its id. */
    fun download(resource: Resource, url: String): Long {
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle(resource.name)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, resource.file)
        // enqueue returns at once. The file appears at the path fileOf gives only when the system
        // finishes the transfer.
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager).enqueue(request)
    }

    fun isDownloaded(resource: Resource) = fileOf(resource).exists()

    fun delete(resource: Resource) {
        fileOf(resource).delete()
    }
}
