package com.telbenor.lebaranmodmcpe.view

import com.onesignal.d3
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.viewmodel.UnlockItemCoroutine

class UnlockResultHandler(val activity: SearchActivitytanggulkretek,
                          val dto: RawResourceDtotanggulkretek) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        val isEarnedReward = p1 as Boolean
        val shouldRetry = p2 as Boolean
        if (isEarnedReward) {
            androidx.appcompat.e.F(activity, activity.getString(R.string.item_is_unlocked)
                    .format(dto.name))
            val viewModel = activity.viewModel
            // The unlock runs without waiting, so the detail screen can open before it completes.
            kotlinx.coroutines.f.b(d3.w(viewModel), null, 0, UnlockItemCoroutine(viewModel, dto, null), 3)
            activity.pagingAdapter.c()
            activity.startActivity(DetailActivitytanggulkretek.intentFactory.newIntent(activity, androidx.appcompat.e.N(dto)))
        } else if (shouldRetry) {
            androidx.appcompat.e.F(activity, activity.getString(R.string.something_happened))
        }
    }
}
