package com.telbenor.lebaranmodmcpe.view

import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel

class AdResultHandler(val activity: SearchActivitytanggulkretek) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        // Only a false result sends an event; true is ignored.
        if (!(p1 as Boolean)) {
            activity.viewModel.onEvent(ResourceViewModel.SearchEvent.ShowAdEvent)
        }
    }
}
