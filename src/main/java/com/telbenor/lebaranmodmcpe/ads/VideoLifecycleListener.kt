/*
 * Video end callback that adds nothing beyond the base class behaviour.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.VideoController

class VideoLifecycleListener : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
