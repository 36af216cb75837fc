/*
 * The search reloads only after unlock finishes, so its results can carry the new state. If unlock
 * throws, no reload happens.
 */
package com.telbenor.lebaranmodmcpe.viewmodel

import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/** Unlocks the add-on for good, then reloads the search results so they show it unlocked. */
class UnlockItemCoroutine(private val vm: ResourceViewModel, private val dto: RawResourceDtotanggulkretek) {
    suspend operator fun invoke() {
        vm.repository.unlock(dto)
        SearchLoadCoroutine(vm)()
    }
}
