/*
 * Room DAO over the resources table. Pages are read per type in stored position order using limit
 * and offset. insertPage writes a fetched page as one transaction and re-applies unlocks from the
 * unlocked table afterwards, because REPLACE inserts overwrite the unlocked column with the
 * server's value.
 */
package com.telbenor.lebaranmodmcpe.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/** The cached add-on pages. */
@Dao
abstract class PrimaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(resources: List<RawResourceDtotanggulkretek>)

    @Query("DELETE FROM resources WHERE type = :type")
    abstract suspend fun clear(type: String)

    /**
     * Offset counts rows, not pages: page 3 with size 20 is limit 20, offset 40.
     */
    @Query("SELECT * FROM resources WHERE type = :type ORDER BY position LIMIT :limit OFFSET :offset")
    abstract suspend fun getPage(type: String, limit: Int, offset: Int): List<RawResourceDtotanggulkretek>

    @Query("UPDATE resources SET unlocked = 1 WHERE id = :id")
    abstract suspend fun unlock(id: Int)

    /**
     * Updates matching rows across every type, not only the rows just inserted.
     */
    @Query("UPDATE resources SET unlocked = 1 WHERE id IN (SELECT id FROM unlocked)")
    abstract suspend fun markUnlocked()

    /** Stores a fetched page (replacing the type's rows first on a refresh); unlocked ids stay unlocked. */
    @Transaction
    open suspend fun insertPage(type: String, replace: Boolean, resources: List<RawResourceDtotanggulkretek>) {
        // Clear and insert share one transaction, so a refresh never leaves the type half written.
        if (replace) clear(type)
        insertAll(resources)
        markUnlocked()
    }
}
