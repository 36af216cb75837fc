/*
 * Checks that ResourceRemoteMediator pages the server's add-ons into the database and that the
 * rows read back through the ViewModel's paging source. Every dependency comes from Koin's global
 * context. Each load builds a fresh mediator with an empty PagingState, so only what was stored
 * carries from one call to the next.
 */
package com.telbenor.lebaranmodmcpe.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import com.telbenor.lebaranmodmcpe.AppTest
import com.telbenor.lebaranmodmcpe.api.ApiService
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.model.ResourceType
import com.telbenor.lebaranmodmcpe.viewmodel.ResourcePagingSourceFactory
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@OptIn(ExperimentalPagingApi::class)
class ResourceRemoteMediatorTest : AppTest() {
    private val repository get() = GlobalContext.get().get<AppRepository>()
    private val vm get() = GlobalContext.get().get<ResourceViewModel>()
    /**
     * No pages, no anchor position and no leading placeholders, so the mediator gets no hint from
     * what is on screen.
     */
    private val state get() = PagingState<Int, RawResourceDtotanggulkretek>(listOf(), null, vm.pagingConfig, 0)

    private fun mediator(api: ApiService = repository.apiService) =
        ResourceRemoteMediator(repository.primaryDao, api, repository.localRepository, "addons")

    /**
     * Loads up to 20 rows from a fresh add-ons paging source; the cast throws if the load returns
     * an error rather than a page.
     */
    private suspend fun stored() = (ResourcePagingSourceFactory(vm, ResourceType.AddOns)()
        .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data

    @Test
    fun pagesIntoTheDatabaseInServerOrderToTheEnd() = runBlocking {
        val first = mediator().load(LoadType.REFRESH, state) as MediatorResult.Success
        assertFalse(first.endOfPaginationReached)
        assertEquals(6, stored().size)
        // A new mediator with the same empty state, so whatever tells the append where to continue
        // must be kept outside the mediator object; the four added rows bring the ids to 1 through
        // 10.
        val second = mediator().load(LoadType.APPEND, state) as MediatorResult.Success
        assertTrue(second.endOfPaginationReached)
        assertEquals((1..10).toList(), stored().map { it.id })
    }

    @Test
    fun anUnlockSurvivesARefresh() = runBlocking {
        mediator().load(LoadType.REFRESH, state)
        val locked = stored().first { it.rewarded }
        repository.unlock(locked)
        mediator().load(LoadType.REFRESH, state)
        assertTrue(stored().first { it.id == locked.id }.unlocked)
        // Searching the upper-cased name still finds exactly one row, and that row is unlocked
        // too.
        assertTrue(repository.search(locked.name.uppercase()).single().unlocked)
    }

    @Test
    fun aFailedServerCallIsAnError() = runBlocking {
        // Nothing is expected to listen on port 1 of the loopback address, so every call fails to
        // connect.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        // The refused connection must come back as MediatorResult.Error, not as a thrown
        // exception.
        assertTrue(mediator(api).load(LoadType.REFRESH, state) is MediatorResult.Error)
    }
}
