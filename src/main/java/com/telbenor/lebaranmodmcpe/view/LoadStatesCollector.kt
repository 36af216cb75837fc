package com.telbenor.lebaranmodmcpe.view

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

suspend fun collectLoadStates(activity: SearchActivitytanggulkretek) {
    // Every emission updates the spinner, so it turns off once the refresh state is no longer Loading.
    activity.pagingAdapter.loadStateFlow.collect { loadStates: CombinedLoadStates ->
        activity.binding.swipeRefreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading
    }
}
