/*
 * Runs one search for vm.query and sets searchResults with setValue, so it must be invoked on the
 * main thread. A failure is logged and yields an empty list.
 */
package com.telbenor.lebaranmodmcpe.viewmodel

import android.util.Log
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem

/** Searches the server for the view model's query; a failed call shows no results. */
class SearchLoadCoroutine(private val vm: ResourceViewModel) {
    suspend operator fun invoke() {
        vm.searchResults.value = try {
            vm.repository.search(vm.query).map { ResourceItem(it) }
        } catch (e: Exception) {
            Log.d("search", "failed: ${e.message}")
            emptyList()
        }
    }
}
