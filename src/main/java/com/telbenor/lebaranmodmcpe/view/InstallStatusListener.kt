package com.telbenor.lebaranmodmcpe.view

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

class InstallStatusListener(val activity: MainActivity) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val installState = p1 as AppUpdateInfo
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // Runs on every state change, but only this state calls StopUpdate.
            activity.StopUpdate()
        }
    }
}
