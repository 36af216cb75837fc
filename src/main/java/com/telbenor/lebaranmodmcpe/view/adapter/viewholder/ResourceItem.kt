package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/** One search result. */
data class ResourceItem(val dto: RawResourceDtotanggulkretek) : ListItem()
