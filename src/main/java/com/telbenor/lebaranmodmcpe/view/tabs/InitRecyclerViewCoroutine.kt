/*
 * Builds a paging pipeline for one tab and feeds its pages into that tab's adapter. Invoking it
 * reads the fragment's view model and resource type. It then creates a remote mediator backed by
 * the repository's DAO, API service and local repository, plus a paging source factory, and
 * collects the pager's flow. Each page is wrapped into resource states, given separators and
 * submitted. The call suspends for as long as the flow is being collected.
 */
package com.telbenor.lebaranmodmcpe.view.tabs

import androidx.paging.Pager
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telbenor.lebaranmodmcpe.model.ResourceType
import com.telbenor.lebaranmodmcpe.repository.ResourceRemoteMediator
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceState
import com.telbenor.lebaranmodmcpe.viewmodel.ResourcePagingSourceFactory
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.flow.collectLatest
import java.util.Locale

class InitRecyclerViewCoroutine(private val f: BaseTabFragment) {
    suspend operator fun invoke() {
        val vm = f.getViewModel()
        val rType = f.getResourceType()

        val remoteMediator = initializeRemoteMediator(vm, rType)
        val pagingSourceFactory = ResourcePagingSourceFactory(vm, rType)
        val pager = Pager(vm.pagingConfig, remoteMediator = remoteMediator, pagingSourceFactory = pagingSourceFactory)

        // `collectLatest` cancels work on an older page once a newer one arrives, so a stale page
        // is never submitted after a fresh one.
        pager.flow.collectLatest { page ->
            val clientModelPage = page.map { remote ->
                ResourceState.ResourceModel(remote)
            }

            // the gap after every fourth item gets a separator, counted by the item's place in the
            // server's order, as pages may load in any order
            val finalPage = clientModelPage.insertSeparators { before, after ->
                val shouldSeparate = before != null && after != null && before.dtotanggulkretek.position % 4 == 3
                // For example, an item at position 3 gets a separator before position 4, and one
                // at 7 gets a separator before 8. No separator is added at either end of the list.
                if (shouldSeparate) ResourceState.Separator else null
            }

            f.getPagingAdapter().submitData(finalPage)
        }
    }

    /**
     * The mediator gets the type name in lowercase, so AddOns is passed as "addons".
     */
    private fun initializeRemoteMediator(vm: ResourceViewModel, type: ResourceType): ResourceRemoteMediator {
        return vm.run {
            ResourceRemoteMediator(
                primaryDao = repository.primaryDao,
                apiService = repository.apiService,
                localRepository = repository.localRepository,
                type = type.name.lowercase(Locale.getDefault())
            )
        }
    }
}
