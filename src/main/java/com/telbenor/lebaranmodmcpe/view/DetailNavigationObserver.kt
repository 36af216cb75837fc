package com.telbenor.lebaranmodmcpe.view

import androidx.lifecycle.Observer
import com.telbenor.lebaranmodmcpe.util.Event
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel

class DetailNavigationObserver<T>(val activity: SearchActivitytanggulkretek) : Observer<T> {

    override fun onChanged(t: T) {
        (t as Event<*>?)?.getContentIfNotHandled()?.let {
            // The content must be a ResourceState; any other type makes this cast throw.
            val state = it as ResourceViewModel.ResourceState
            // Other states are ignored, so this observer never does anything but open details.
            if (state is ResourceViewModel.ResourceState.NavigateToDetailState)
                activity.startActivity(DetailActivitytanggulkretek.createIntent(activity, state.resource))
        }
    }
}
