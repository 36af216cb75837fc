/*
 * Declares the server's endpoints for Retrofit, with paths relative to the Retrofit base URL.
 * Every call suspends and returns a Gson-parsed body. A non-2xx reply throws instead of returning.
 */
package com.telbenor.lebaranmodmcpe.api

import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's API server. */
interface ApiService {
    /** One page (from 1) of a type's add-ons in the server's order. */
    @GET("resources")
    suspend fun getResources(@Query("type") type: String, @Query("page") page: Int): List<RawResourceDtotanggulkretek>

    /**
     * Returns raw rows; AppRepository.search marks the ones the user unlocked.
     */
    @GET("search")
    suspend fun search(@Query("q") query: String): List<RawResourceDtotanggulkretek>

    /**
     * One model per network, told apart by its name field.
     */
    @GET("ads")
    suspend fun getAdModels(): List<AdModeltanggulkretek>

    @GET("rule")
    suspend fun getAdRule(): AdRuletanggulkretek
}
