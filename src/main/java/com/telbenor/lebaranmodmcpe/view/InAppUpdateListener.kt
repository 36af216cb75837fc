package com.telbenor.lebaranmodmcpe.view

import android.content.IntentSender

class InAppUpdateListener(val activity: MainActivity) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        val dto = p1 as com.google.android.play.core.appupdate.a
        // 2 means an update is available
        if (dto.a == 2 && dto.a(com.google.android.play.core.appupdate.c.c()) != null) {
            try {
                activity.appUpdateManager?.c(dto, activity, activity.updateRequestCode)
                val appUpdateManager = activity.appUpdateManager!!
                val task = appUpdateManager.b()
                // Install state changes go to InstallStatusListener, which acts only after the
                // download completes.
                task.b(com.google.android.play.core.tasks.d.a, androidx.core.app.b(InstallStatusListener(activity)))
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }
}
