/*
 * Observes wrapped view model states and starts the detail activity for the resource of a
 * NavigateToDetailState; when getContentIfNotHandled returns null, or the state is any other kind,
 * nothing happens.
 */
package com.telbenor.lebaranmodmcpe.view

import androidx.lifecycle.Observer
import com.telbenor.lebaranmodmcpe.util.Event
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel

class DetailNavigationObserver(val activity: SearchActivitytanggulkretek) : Observer<Event<ResourceViewModel.ResourceState>> {

    override fun onChanged(event: Event<ResourceViewModel.ResourceState>) {
        event.getContentIfNotHandled()?.let { state ->
            if (state is ResourceViewModel.ResourceState.NavigateToDetailState)
                activity.startActivity(DetailActivitytanggulkretek.createIntent(activity, state.resource))
        }
    }
}
