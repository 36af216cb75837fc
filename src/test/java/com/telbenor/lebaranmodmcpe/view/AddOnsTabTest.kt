/*
 * Drives MainActivity's add-ons tab under Robolectric: the list order with its ad cards, a free
 * item opening its detail, and a locked item unlocked through the reward dialog. Rows are read
 * from the paging adapter's snapshot and awaited with waitUntil, since paging loads finish
 * asynchronously.
 */
package com.telbenor.lebaranmodmcpe.view

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.AppTest
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceState
import com.telbenor.lebaranmodmcpe.view.tabs.BaseTabFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AddOnsTabTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val tab get() = activity.supportFragmentManager.findFragmentById(R.id.tabContainer) as BaseTabFragment
    private fun items() = tab.getPagingAdapter().snapshot().items
    /**
     * Any item that is not a ResourceModel counts as an ad card.
     */
    private fun names() = items().map { (it as? ResourceState.ResourceModel)?.dtotanggulkretek?.name ?: "ad" }

    private fun tap(name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { names().contains(name) && GlobalContext.get().get<AdManager>().adModel != null }
        // A RecyclerView with no size lays out no rows, and findViewHolderForAdapterPosition would
        // then give null; 5000 pixels of height leave room for the tapped row.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(names().indexOf(name))!!.itemView.performClick()
    }

    @Test
    fun listsTheServersAddOnsWithAnAdCardAfterEveryFourth() {
        waitUntil { names().size >= 12 }
        // Twelve entries: add-ons at 0 to 3, an ad at 4, add-ons at 5 to 8, an ad at 9, then
        // add-ons at 10 and 11.
        assertEquals(listOf("Ketupat Block", "Bedug Drum", "Lantern Pack", "Mosque Builder", "ad", "Takbir Fireworks",
            "Opor Ayam Food", "Sarung Skins", "Nastar Cookies", "ad", "Mudik Car", "Angpao Chest"), names())
    }

    @Test
    fun aFreeAddOnsTapOpensItsDetail() {
        tap("Bedug Drum")
        assertEquals("Bedug Drum", openedResource(activity).name)
    }

    @Test
    fun aLockedAddOnIsUnlockedForGoodByTheReward() {
        // Tapping a locked add-on raises a dialog, and accepting that dialog leads on to the
        // detail.
        tap("Lantern Pack")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Lantern Pack", openedResource(activity).name)
        // unlocked for good: its row reads unlocked (ResourceRemoteMediatorTest: after a refresh too)
        waitUntil { items().any { it is ResourceState.ResourceModel && it.dtotanggulkretek.id == 3 && it.dtotanggulkretek.unlocked } }
    }
}
