/*
 * Checks MainActivity's in-app update flow against Play Core's FakeAppUpdateManager, injected
 * before the lifecycle runs.
 */
package com.telbenor.lebaranmodmcpe.view

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.telbenor.lebaranmodmcpe.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class UpdateTest : AppTest() {
    private fun start(fake: FakeAppUpdateManager): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // Set before setup, so the activity's create step already sees the fake.
        controller.get().appUpdateManager = fake
        return controller.setup().get()
    }

    @Test
    fun anAvailableUpdateStartsTheFlowAndADownloadedOneIsInstalled() {
        val fake = FakeAppUpdateManager(app)
        fake.setUpdateAvailable(2)
        val activity = start(fake)
        assertTrue(fake.isConfirmationDialogVisible)

        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // Feeds the fake's current, downloaded update info to InstallStatusListener, which must
        // complete the update so the fake shows its install splash screen.
        fake.appUpdateInfo.addOnSuccessListener(InstallStatusListener(activity)::invoke)
        waitUntil { fake.isInstallSplashScreenVisible }
    }

    @Test
    fun noUpdateDoesNothing() {
        val fake = FakeAppUpdateManager(app)
        fake.setUpdateNotAvailable()
        start(fake)
        assertFalse(fake.isConfirmationDialogVisible)
    }
}
