package com.telbenor.lebaranmodmcpe.view

import com.onesignal.d3
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import com.telbenor.lebaranmodmcpe.viewmodel.SearchLoadCoroutine

class UnlockItemHandler(val activity: SearchActivitytanggulkretek) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val dto = p1 as RawResourceDtotanggulkretek
        val viewModel = activity.viewModel
        // This reload is launched without waiting, so the detail event below goes out before it
        // finishes.
        kotlinx.coroutines.f.b(d3.w(viewModel), null, 0, SearchLoadCoroutine(viewModel, null), 3)
        // Sent for locked items too; the lock check below only chooses between the unlock dialog
        // and an ad.
        activity.viewModel.onEvent(ResourceViewModel.SearchEvent.ShowDetailEvent(androidx.appcompat.e.N(dto)))
        if (dto.rewarded && !dto.unlocked) {
            // Locked rewarded item: ask the user to watch an ad to unlock it
            val builder = androidx.appcompat.app.h.a(activity)
            builder.a.m = true
            builder.a.d = activity.getString(R.string.item_is_locked).format(dto.name)
            builder.a.f = activity.getString(R.string.please_watch)
            // Confirming passes the item to UnlockConfirmListener; no cancel button is set here.
            builder.b(activity.getString(R.string.watch), UnlockConfirmListener(activity, dto))
            builder.a().show()
        } else {
            // Items that are unlocked or not rewarded skip the dialog but still go through the ad
            // manager.
            val adManager: AdManager = activity.adManagerLazy.value
            adManager.showAd(activity, activity.supportFragmentManager,
                    AdResultHandler(activity))
        }
    }
}
