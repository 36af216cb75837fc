/*
 * Starts the real app under Robolectric and checks two things: every Koin definition resolves, and
 * the main activity fills its list from the server. It then lays the window out at 720 by 1280,
 * prints every visible text, and draws the screen into a PNG under target.
 */
package com.telbenor.lebaranmodmcpe

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as its host here runs it (README): the Application from the manifest brings up
 * Koin, and the launcher activity shows the server stand-in's add-ons; prints the main screen's
 * texts and saves target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartsKoinAndOpensTheMainScreen() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // This is the exact number of distinct definitions, so adding or removing a module entry
        // must change it.
        assertEquals(22, definitions.size)
        // Each definition is resolved by its type and qualifier, so one with an unresolvable
        // dependency fails here.
        definitions.forEach { assertNotNull(koin.get<Any>(it.primaryType, it.qualifier)) }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val root = activity.window.decorView
        // RecyclerView binds its rows during layout, so every check lays the window out first.
        fun layout() {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
        }
        // the stand-in's ten add-ons and their two ad cards, then the ads that the cards load
        waitUntil { layout(); (list.adapter?.itemCount ?: 0) >= 12 }
        // Lets posted work, such as the ad cards' loads, finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        layout()
        println("\nMain screen (${activity.title}):")
        fun texts(v: View) {
            // Only shown, non-empty texts are printed, depth first in view order.
            if (v is TextView && v.isShown && v.text.isNotEmpty()) println("  ${v.text}")
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i))
        }
        texts(root)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
    }
}
