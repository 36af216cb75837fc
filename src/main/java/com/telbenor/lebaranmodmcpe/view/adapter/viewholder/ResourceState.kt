/*
 * Lists the entries a resource list can show: a wrapped resource, a separator, or a placeholder.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

sealed class ResourceState {
    /**
     * `isFromSearch` defaults to false, so rows built without it count as non-search results.
     */
    data class ResourceModel(val dtotanggulkretek: RawResourceDtotanggulkretek,val isFromSearch: Boolean=false) : ResourceState()
    object Separator : ResourceState()
    object Placeholder : ResourceState()
}
