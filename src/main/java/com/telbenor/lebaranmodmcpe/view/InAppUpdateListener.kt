package com.telbenor.lebaranmodmcpe.view

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class InAppUpdateListener(val activity: MainActivity) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val dto = p1 as AppUpdateInfo
        if (dto.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && dto.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager?.startUpdateFlowForResult(dto, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode)
                val appUpdateManager = activity.appUpdateManager!!
                val task = appUpdateManager.appUpdateInfo
                // Install state changes go to InstallStatusListener, which acts only after the
                // download completes.
                task.addOnSuccessListener(InstallStatusListener(activity)::invoke)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}
