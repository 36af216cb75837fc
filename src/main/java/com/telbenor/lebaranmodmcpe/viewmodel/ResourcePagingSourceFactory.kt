/*
 * Builds a fresh PagingSource each time the pager asks, and each source reads one type's rows from
 * PrimaryDao by offset and limit. Every source watches the resources table and invalidates itself
 * on any change. The pager then calls the factory again and reloads from the refresh key.
 */
package com.telbenor.lebaranmodmcpe.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import com.telbenor.lebaranmodmcpe.database.AppDatabase
import com.telbenor.lebaranmodmcpe.database.PrimaryDao
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.model.ResourceType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

/** Makes the list's paging sources over a type's cached rows. */
class ResourcePagingSourceFactory(private val vm: ResourceViewModel, private val type: ResourceType) :
    () -> PagingSource<Int, RawResourceDtotanggulkretek>, KoinComponent {

    /**
     * The type's name, lower-cased with the default locale, is the key the rows are read by.
     */
    override fun invoke(): PagingSource<Int, RawResourceDtotanggulkretek> =
        ResourcePagingSource(vm.repository.primaryDao, get(), type.name.lowercase(Locale.getDefault()))
}

/** Pages of rows by offset; invalidated when the resources table changes, so the pager loads afresh. */
private class ResourcePagingSource(
    private val dao: PrimaryDao,
    db: AppDatabase,
    private val type: String
) : PagingSource<Int, RawResourceDtotanggulkretek>() {
    private val observer = object : InvalidationTracker.Observer("resources") {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addObserver(observer)
        // Removing the observer on invalidation stops discarded sources from being notified.
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RawResourceDtotanggulkretek> {
        val key = params.key ?: 0
        // a prepend ends just before the first loaded row
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = if (params is LoadParams.Prepend) key - limit else key
        val items = dao.getPage(type, limit, offset)
        // The previous key is this page's offset, and a short page ends the list. Offset 12 with 6
        // rows gives a previous key of 12 and a next key of 18.
        return LoadResult.Page(items, if (offset > 0) offset else null, if (items.size < limit) null else offset + items.size)
    }

    override fun getRefreshKey(state: PagingState<Int, RawResourceDtotanggulkretek>) =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
