package com.telbenor.lebaranmodmcpe.view

import androidx.paging.c1
import androidx.paging.c2
import androidx.paging.g0
import androidx.paging.y
import com.onesignal.d3
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem

// Builds a single-page paging data set from the list and submits it to the adapter
suspend fun submitPagingData(activity: SearchActivitytanggulkretek, dto: List<ResourceItem>) {
    val pagingAdapter = activity.pagingAdapter
    // The whole list goes in as a single page, and it is submitted even when the list is empty.
    val refreshEvent = g0.b.g.c(d3.C(c2(0, dto)), 0, 0,
            y(androidx.paging.w.c.c_3, androidx.paging.w.c.b, androidx.paging.w.c.b), null)
    pagingAdapter.d(c1(kotlinx.coroutines.flow.f(refreshEvent), c1.d))
}
