/*
 * Ad result callback that sends ShowAdEvent to the search view model only when given false.
 */
package com.telbenor.lebaranmodmcpe.view

import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel

class AdResultHandler(val activity: SearchActivitytanggulkretek) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (!result) {
            activity.viewModel.onEvent(ResourceViewModel.SearchEvent.ShowAdEvent)
        }
    }
}
