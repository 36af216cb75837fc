/*
 * Reacts to a reward result for one item. On an earned reward it shows a toast, launches the
 * unlock coroutine, refreshes the list and opens the item's detail screen. Otherwise it shows an
 * error toast only when shouldRetry is true.
 */
package com.telbenor.lebaranmodmcpe.view

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.model.toResource
import com.telbenor.lebaranmodmcpe.viewmodel.UnlockItemCoroutine
import kotlinx.coroutines.launch

class UnlockResultHandler(val activity: SearchActivitytanggulkretek,
                          val dto: RawResourceDtotanggulkretek) : (Boolean, Boolean) -> Unit {

    override fun invoke(isEarnedReward: Boolean, shouldRetry: Boolean) {
        if (isEarnedReward) {
            Toast.makeText(activity, activity.getString(R.string.item_is_unlocked)
                    .format(dto.name), Toast.LENGTH_SHORT).show()
            val viewModel = activity.viewModel
            // The unlock runs asynchronously in viewModelScope, so the refresh and detail launch
            // below don't wait for it.
            viewModel.viewModelScope.launch { UnlockItemCoroutine(viewModel, dto)() }
            activity.pagingAdapter.refresh()
            activity.startActivity(DetailActivitytanggulkretek.createIntent(activity, dto.toResource()))
        } else if (shouldRetry) {
            Toast.makeText(activity, activity.getString(R.string.something_happened), Toast.LENGTH_SHORT).show()
        }
    }
}
