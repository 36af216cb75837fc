/*
 * Drives SearchActivitytanggulkretek: a query lists only the matching add-ons, a free result opens
 * its detail, and a locked one is unlocked by a rewarded ad. Queries are typed into the search
 * field and submitted through the editor's search action. Results are read from the paging
 * adapter's snapshot once waitUntil sees them.
 */
package com.telbenor.lebaranmodmcpe.view

import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import com.telbenor.lebaranmodmcpe.AppTest
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek
import com.telbenor.lebaranmodmcpe.util.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SearchActivityTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(SearchActivitytanggulkretek::class.java).setup().get() }
    private fun names() = activity.pagingAdapter.snapshot().items.map { it.dto.name }

    private fun search(query: String) {
        activity.binding.searchInput.setText(query)
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun tap(name: String) {
        search(name)
        // Searching a full name must narrow the list to that one add-on before the first row is
        // tapped.
        waitUntil { names() == listOf(name) }
        activity.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun aQueryListsExactlyTheMatchingAddOns() {
        // The refresh indicator is switched on first, so the check below shows that delivering
        // results switches it off.
        activity.binding.swipeRefreshLayout.isRefreshing = true
        search("ar")
        waitUntil { names().isNotEmpty() }
        // Every name that holds ar anywhere, listed in the same order as the tab.
        assertEquals(listOf("Sarung Skins", "Nastar Cookies", "Mudik Car"), names())
        assertFalse(activity.binding.swipeRefreshLayout.isRefreshing)
        search("no such add-on")
        waitUntil { names().isEmpty() }
    }

    @Test
    fun aFreeAddOnsTapEndsInItsDetail() {
        tap("Bedug Drum")
        assertEquals("Bedug Drum", openedResource(activity).name)
    }

    @Test
    fun aLockedAddOnsWatchWithARewardUnlocksItAndOpensItsDetail() {
        // A rule that names a rewarded backup network, plus an ad model under that same name with
        // a rewarded unit id, so the reward path has an ad to show.
        GlobalContext.get().get<AppPreference>().setAdRule(AdRuletanggulkretek(rewardBackup = "Unity"))
        GlobalContext.get().get<AdManager>().distributeAdModels(listOf(AdModeltanggulkretek("Unity", rewarded = "Rewarded_Android")))
        tap("Lantern Pack")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Lantern Pack", openedResource(activity).name)
        waitUntil { activity.pagingAdapter.snapshot().items.single().dto.unlocked }
    }
}
