/*
 * Handles a chosen resource item: it starts the search load coroutine and sends a ShowDetailEvent
 * for the item. A locked rewarded item then gets a dialog asking the user to watch an ad, and any
 * other item gets an interstitial.
 */
package com.telbenor.lebaranmodmcpe.view

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.model.toResource
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import com.telbenor.lebaranmodmcpe.viewmodel.SearchLoadCoroutine
import kotlinx.coroutines.launch

class UnlockItemHandler(val activity: SearchActivitytanggulkretek) : (RawResourceDtotanggulkretek) -> Unit {

    override fun invoke(dto: RawResourceDtotanggulkretek) {
        val viewModel = activity.viewModel
        // Launched in viewModelScope, so the load runs asynchronously and is not awaited before
        // the detail event below.
        viewModel.viewModelScope.launch { SearchLoadCoroutine(viewModel)() }
        activity.viewModel.onEvent(ResourceViewModel.SearchEvent.ShowDetailEvent(dto.toResource()))
        if (dto.rewarded && !dto.unlocked) {
            // Locked rewarded item: ask the user to watch an ad to unlock it
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(true)
            builder.setTitle(activity.getString(R.string.item_is_locked).format(dto.name))
            builder.setMessage(activity.getString(R.string.please_watch))
            // Only a positive button is set, so the user either watches or cancels the dialog; the
            // listener gets this dto to act on.
            builder.setPositiveButton(activity.getString(R.string.watch), UnlockConfirmListener(activity, dto))
            builder.create().show()
        } else {
            val adManager: AdManager = activity.adManagerLazy.value
            // AdResultHandler sends ShowAdEvent when the interstitial reports false.
            adManager.showInterstitial(activity, activity.supportFragmentManager,
                    AdResultHandler(activity))
        }
    }
}
