package com.telbenor.lebaranmodmcpe.view

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus

class InstallStatusListener(val activity: MainActivity) : (AppUpdateInfo) -> Unit {

    override fun invoke(updateInfo: AppUpdateInfo) {
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // Runs on every state change, but only this state calls completeUpdate.
            activity.completeUpdate()
        }
    }
}
