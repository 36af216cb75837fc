/*
 * Declares the Room database with two tables: the cached add-on rows and the unlocked ids.
 */
package com.telbenor.lebaranmodmcpe.database

import androidx.room.Database
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.RoomDatabase
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/** The id of an add-on the user has unlocked, kept apart from the cached pages. */
@Entity(tableName = "unlocked")
data class UnlockedResource(@PrimaryKey val id: Int)

/**
 * Version 1 with schema export off. Changing either entity without raising the version and adding
 * a migration makes Room fail when it opens an existing database.
 */
@Database(entities = [RawResourceDtotanggulkretek::class, UnlockedResource::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun primaryDao(): PrimaryDao
    abstract fun secondaryDao(): SecondaryDao
}
