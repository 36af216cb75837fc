/*
 * Per-type paging cursor stored in a private preferences file; a type never set starts at page 1.
 */
package com.telbenor.lebaranmodmcpe.repository

import android.content.Context

/** The next server page to fetch per type key, kept in shared preferences. */
class LocalRepository(context: Context) {
    private val prefs = context.getSharedPreferences("local_repository", Context.MODE_PRIVATE)

    fun getNextPage(type: String) = prefs.getInt("next_page_$type", 1)

    /**
     * apply writes to disk asynchronously, but getNextPage sees the new value immediately.
     */
    fun setNextPage(type: String, page: Int) = prefs.edit().putInt("next_page_$type", page).apply()
}
