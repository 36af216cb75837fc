/*
 * A video lifecycle callback whose end handler only defers to the base implementation.
 */
package com.telbenor.lebaranmodmcpe.ads

import com.google.android.gms.ads.VideoController

class VideoEndCallback : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        super.onVideoEnd()
    }

}
