package com.telbenor.lebaranmodmcpe.view

import androidx.paging.PagingData
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem

// Builds a single-page paging data set from the list and submits it to the adapter
suspend fun submitPagingData(activity: SearchActivitytanggulkretek, dto: List<ResourceItem>) {
    val pagingAdapter = activity.pagingAdapter
    // The whole list goes in as a single page, and it is submitted even when the list is empty.
    pagingAdapter.submitData(PagingData.from(dto))
}
