/*
 * Keeps the database's rows for one resource type filled from the server for a Paging pager. Each
 * load call fetches one server page, writes it through PrimaryDao with absolute list positions,
 * and records in LocalRepository which page the next append must ask for.
 */
package com.telbenor.lebaranmodmcpe.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.telbenor.lebaranmodmcpe.api.ApiService
import com.telbenor.lebaranmodmcpe.database.PrimaryDao
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/**
 * Fetches a type's server pages into the database: a refresh starts again at page 1 and replaces the
 * type's rows, an append fetches the stored next page; a page shorter than the page size is the last.
 */
@OptIn(ExperimentalPagingApi::class)
class ResourceRemoteMediator(
    private val primaryDao: PrimaryDao,
    private val apiService: ApiService,
    private val localRepository: LocalRepository,
    private val type: String
) : RemoteMediator<Int, RawResourceDtotanggulkretek>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, RawResourceDtotanggulkretek>): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            // Rows only grow at the end, so there is never anything to load before the first row.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> localRepository.getNextPage(type)
        }
        return try {
            val size = state.config.pageSize
            val items = apiService.getResources(type, page)
            // The flag is true only on refresh. Positions run on across pages: with a page size of
            // 6, page 3's items get positions 12 to 17.
            primaryDao.insertPage(type, loadType == LoadType.REFRESH,
                items.mapIndexed { i, dto -> dto.copy(position = (page - 1) * size + i) })
            // This runs only after the fetch and the insert have both succeeded, so a failed call
            // leaves the next append on the same page.
            localRepository.setNextPage(type, page + 1)
            // A full page means more may follow: with a size of 6, a page of 4 ends appending.
            MediatorResult.Success(endOfPaginationReached = items.size < size)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
