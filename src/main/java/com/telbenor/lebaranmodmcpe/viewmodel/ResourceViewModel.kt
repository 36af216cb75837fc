/*
 * Serves the tabs and the search screen, and holds the detail state. getResourceProperties sets
 * the resource and derives its download state from the file on disk. onDownloadClicked then
 * deletes or downloads the file and sends a one-time event; updateDownloadState and
 * onResourceDeleted move the state afterwards. Search keeps its query and results here, and
 * onEvent pairs a tapped result with the end of its ad.
 */
package com.telbenor.lebaranmodmcpe.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig
import com.telbenor.lebaranmodmcpe.api.ApiClient
import com.telbenor.lebaranmodmcpe.model.Resource
import com.telbenor.lebaranmodmcpe.repository.AppRepository
import com.telbenor.lebaranmodmcpe.util.Event
import com.telbenor.lebaranmodmcpe.util.download.DownloadManager
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem

class ResourceViewModel(
    val repository: AppRepository,
    val apiClient: ApiClient,
    private val downloadManager: DownloadManager
) : ViewModel() {
    /**
     * pageSize also drives the mediator's last-page test: a server page with fewer than 6 items
     * ends appending.
     */
    val pagingConfig = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)
    val resourceLiveData = MutableLiveData<Resource>()
    val resourceProperties = MutableLiveData<DownloadState>()
    /**
     * Wrapped in Event so that an observer attached again after re-creation does not act on the
     * same event twice.
     */
    private val _stateEvents = MutableLiveData<Event<ResourceState>>()
    val stateEvents: LiveData<Event<ResourceState>> = _stateEvents

    /** The search screen's query and its results. */
    var query = ""
    val searchResults = MutableLiveData<List<ResourceItem>>()
    private var selected: Resource? = null

    fun getResourceProperties(resource: Resource) {
        resourceLiveData.value = resource
        // Derived from the file alone, so reopening a downloaded add-on shows Delete.
        resourceProperties.value =
            if (downloadManager.isDownloaded(resource)) DownloadState.Completed else DownloadState.NotDownloaded
    }

    /** The download button: a downloaded add-on is deleted, any other downloaded. */
    fun onDownloadClicked() {
        val resource = resourceLiveData.value ?: return
        if (resourceProperties.value == DownloadState.Completed) {
            downloadManager.delete(resource)
            // The state stays Completed here until onResourceDeleted is called.
            _stateEvents.value = Event(ResourceState.Deleted(resource))
        } else {
            val id = downloadManager.download(resource, apiClient.fileUrl(resource.file))
            // Downloading stays in place until updateDownloadState sets another state.
            resourceProperties.value = DownloadState.Downloading
            _stateEvents.value = Event(ResourceState.DownloadStarted(id))
        }
    }

    fun onResourceDeleted(resource: Resource) {
        resourceProperties.value = DownloadState.NotDownloaded
    }

    fun updateDownloadState(state: DownloadState) {
        resourceProperties.value = state
    }

    fun share(activity: Activity) {
        val resource = resourceLiveData.value ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, resource.name)
            .putExtra(Intent.EXTRA_TEXT, "${resource.name}\n${apiClient.fileUrl(resource.file)}")
        activity.startActivity(Intent.createChooser(intent, resource.name))
    }

    /** A tapped add-on waits in selected until its ad has ended, then its detail opens. */
    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.ShowDetailEvent -> selected = event.resource
            // Nothing is sent without an earlier ShowDetailEvent. selected is not cleared, so a
            // later ShowAdEvent opens the same add-on again.
            SearchEvent.ShowAdEvent -> selected?.let { _stateEvents.value = Event(ResourceState.NavigateToDetailState(it)) }
        }
    }

    sealed class ResourceState {
        data class Deleted(val resource: Resource) : ResourceState()
        data class DownloadStarted(val downloadId: Long) : ResourceState()
        data class NavigateToDetailState(val resource: Resource) : ResourceState()
    }

    enum class DownloadState { NotDownloaded, Downloading, Completed }

    sealed class SearchEvent {
        object ShowAdEvent : SearchEvent()
        data class ShowDetailEvent(val resource: Resource) : SearchEvent()
    }

    companion object {
        const val PAGE_SIZE = 6
    }
}
