package com.telbenor.lebaranmodmcpe.view

import androidx.paging.PagingData
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem

// Builds a single-page paging data set from the list and submits it to the adapter
suspend fun submitPagingData(activity: SearchActivitytanggulkretek, items: List<ResourceItem>) {
    // The whole list goes in as a single page, and it is submitted even when the list is empty.
    activity.pagingAdapter.submitData(PagingData.from(items))
}
