package com.telbenor.lebaranmodmcpe

import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class AppStartTest : AppTest() {
    @OptIn(KoinInternalApi::class)
    @Test
    fun appStartsKoinAndOpensTheMainScreen() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertEquals(22, definitions.size)
        definitions.forEach { assertNotNull(koin.get<Any>(it.primaryType, it.qualifier)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }
}
