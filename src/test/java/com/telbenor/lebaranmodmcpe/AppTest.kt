/*
 * Base class for Robolectric tests that run the manifest's Application. Before each test
 * ApiStubServer is started at the app's baseUrl. Koin is stopped after each test, so the next
 * test's Application can start it again. The helpers poll the main looper for results that
 * background work posts.
 */
package com.telbenor.lebaranmodmcpe

import android.app.Activity
import android.os.Looper
import com.telbenor.lebaranmodmcpe.model.Resource
import com.telbenor.lebaranmodmcpe.stub.ApiStubServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Base of the app's tests: the app from the manifest, its server stand-in, Koin stopped after. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication() as Apptanggulkretek

    @Before
    fun startServer() { ApiStubServer.ensureStarted(app.baseUrl) }

    @After
    fun stopApp() { stopKoin() }

    /** The add-on whose detail screen activity started last. */
    fun openedResource(activity: Activity): Resource {
        // Waits first, since the detail screen starts only after ad or network callbacks post
        // back.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.getSerializableExtra("RESOURCE") as Resource
    }

    /** Runs the main looper until cond holds, as background calls post back to it. */
    fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // Fails the test once timeoutMs has passed, 10 seconds by default.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets background threads progress between idles.
            Thread.sleep(10)
        }
    }
}
