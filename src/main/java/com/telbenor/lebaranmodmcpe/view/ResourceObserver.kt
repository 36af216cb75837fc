/*
 * Each new resource value replaces the pager's whole picture list with that resource's images.
 */
package com.telbenor.lebaranmodmcpe.view

import androidx.lifecycle.Observer
import com.telbenor.lebaranmodmcpe.model.Resource

/** Hands the resource's pictures to the pager. */
class ResourceObserver(val activity: DetailActivitytanggulkretek) : Observer<Resource> {
    override fun onChanged(t: Resource) = activity.adapter.submit(t.images)
}
