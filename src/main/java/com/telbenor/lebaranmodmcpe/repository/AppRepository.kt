/*
 * Joins server data with the unlocked-id table. Search results and unlocks both consult that
 * table, so the unlock state survives refreshes of the cached resource rows.
 */
package com.telbenor.lebaranmodmcpe.repository

import com.telbenor.lebaranmodmcpe.api.ApiService
import com.telbenor.lebaranmodmcpe.database.PrimaryDao
import com.telbenor.lebaranmodmcpe.database.SecondaryDao
import com.telbenor.lebaranmodmcpe.database.UnlockedResource
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.util.AppPreference

class AppRepository(
    val primaryDao: PrimaryDao,
    val apiService: ApiService,
    val secondaryDao: SecondaryDao,
    val appPreference: AppPreference,
    val localRepository: LocalRepository
) {
    /** The server's matches, with the ones the user unlocked marked so. */
    suspend fun search(query: String): List<RawResourceDtotanggulkretek> {
        // Read before the network call. The membership test scans this list once per result.
        val unlocked = secondaryDao.getAll()
        return apiService.search(query).map { if (it.id in unlocked) it.copy(unlocked = true) else it }
    }

    /** Unlocks for good: the id outlives refreshes of the cached pages. */
    suspend fun unlock(dto: RawResourceDtotanggulkretek) {
        // Writing the id table first means a later page refresh re-marks the row through
        // markUnlocked, even if this update finds no cached row yet.
        secondaryDao.insert(UnlockedResource(dto.id))
        primaryDao.unlock(dto.id)
    }
}
