package com.telbenor.lebaranmodmcpe.view

suspend fun collectLoadStates(activity: SearchActivitytanggulkretek) {
    // Every emission updates the spinner, so it turns off once the refresh state is no longer w.b.
    androidx.cardview.a.k(activity.pagingAdapter.c) { loadStates: androidx.paging.h ->
        activity.binding.swipeRefreshLayout.isRefreshing = loadStates.a is androidx.paging.w.b
    }
}
