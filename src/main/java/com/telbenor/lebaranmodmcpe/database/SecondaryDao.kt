/*
 * Room DAO for the unlocked-id table. Inserting an id already present replaces that row, so
 * unlocking the same add-on twice still leaves one row.
 */
package com.telbenor.lebaranmodmcpe.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The ids of unlocked add-ons. */
@Dao
interface SecondaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(resource: UnlockedResource)

    @Query("SELECT id FROM unlocked")
    suspend fun getAll(): List<Int>
}
