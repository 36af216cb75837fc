/*
 * Tab fragment that tells the shared tab base to page AddOns resources.
 */
package com.telbenor.lebaranmodmcpe.view.tabs

import com.telbenor.lebaranmodmcpe.model.ResourceType

class AddOnsTab : BaseTabFragment() {
    override fun getResourceType(): ResourceType {
        return ResourceType.AddOns
    }

}
