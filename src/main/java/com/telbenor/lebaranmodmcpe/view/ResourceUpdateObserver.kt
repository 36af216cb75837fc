/*
 * Sets the action bar title to the observed resource's name on each change. Without an action bar
 * nothing happens.
 */
package com.telbenor.lebaranmodmcpe.view

import androidx.lifecycle.Observer
import com.telbenor.lebaranmodmcpe.model.Resource

/** Shows the resource's name as the toolbar title. */
class ResourceUpdateObserver(val activity: DetailActivitytanggulkretek, val resource: Resource) : Observer<Resource> {
    override fun onChanged(t: Resource) {
        activity.supportActionBar?.title = t.name
    }
}
