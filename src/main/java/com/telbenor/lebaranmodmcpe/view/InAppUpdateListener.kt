/*
 * Reacts to a Play Core update check: when an update is available and the flexible type is
 * allowed, it starts the flexible flow with the activity's request code, then registers
 * InstallStatusListener on a new update-info query.
 */
package com.telbenor.lebaranmodmcpe.view

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateListener(val activity: MainActivity) : (AppUpdateInfo) -> Unit {

    override fun invoke(updateInfo: AppUpdateInfo) {
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager?.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode)
                activity.appUpdateManager!!.appUpdateInfo.addOnSuccessListener(InstallStatusListener(activity)::invoke)
            } catch (e: IntentSender.SendIntentException) {
                // If launching the update intent fails, it is only logged, and the install
                // listener above is never registered.
                e.printStackTrace()
            }
        }
    }
}
