package com.telbenor.lebaranmodmcpe.view

class InstallStatusListener(val activity: MainActivity) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val installState = p1 as com.google.android.play.core.appupdate.a
        // 11 means the update has been downloaded
        if (installState.b == 11) {
            // Runs on every state change, but only this state calls StopUpdate.
            activity.StopUpdate()
        }
    }
}
