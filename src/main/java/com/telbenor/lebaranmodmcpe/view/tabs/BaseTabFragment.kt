/*
 * Base class of the tabs: each subclass names its ResourceType. The fragment's root RecyclerView
 * gets a ResourceAdapter, whose data InitRecyclerViewCoroutine supplies once the view exists. The
 * adapter calls back into onResourceClick, which puts an ad in front of the detail screen: an
 * interstitial for open add-ons, and a rewarded ad for locked ones.
 */
package com.telbenor.lebaranmodmcpe.view.tabs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.model.ResourceType
import com.telbenor.lebaranmodmcpe.model.toResource
import com.telbenor.lebaranmodmcpe.view.DetailActivitytanggulkretek
import com.telbenor.lebaranmodmcpe.view.adapter.ResourceAdapter
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ZeroOffsetItemDecoration
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A tab listing one type of resource, paged from the server through the database. */
abstract class BaseTabFragment : Fragment(R.layout.fragment_tab) {
    private val resourceViewModel: ResourceViewModel by viewModel()
    val adManager: AdManager by inject()
    /**
     * Held by the fragment rather than the view, so one adapter outlives a re-created view and
     * keeps its loaded pages.
     */
    private val resourceAdapter by lazy { ResourceAdapter(this, adManager) }

    fun getViewModel() = resourceViewModel

    abstract fun getResourceType(): ResourceType

    fun getPagingAdapter() = resourceAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be the RecyclerView itself; any other root fails this cast.
        val list = view as RecyclerView
        list.adapter = resourceAdapter
        list.addItemDecoration(ZeroOffsetItemDecoration())
        // Tied to the view's lifecycle, so the work stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { InitRecyclerViewCoroutine(this@BaseTabFragment)() }
    }

    /**
     * A free or unlocked add-on counts a click and opens after the interstitial; a locked one
     * asks for a rewarded ad and opens once the reward unlocks it.
     */
    fun onResourceClick(dto: RawResourceDtotanggulkretek) {
        val activity = requireActivity()
        if (dto.rewarded && !dto.unlocked) {
            AlertDialog.Builder(activity)
                .setTitle(getString(R.string.item_is_locked).format(dto.name))
                .setMessage(R.string.please_watch)
                .setPositiveButton(R.string.watch) { _, _ ->
                    adManager.showRewardedWithCallback(activity, parentFragmentManager) { earned ->
                        if (earned) activity.lifecycleScope.launch {
                            // unlock completes before the intent is built. The copy marks the item
                            // unlocked because dto itself still says it is locked.
                            resourceViewModel.repository.unlock(dto)
                            startActivity(DetailActivitytanggulkretek.createIntent(activity, dto.copy(unlocked = true).toResource()))
                        }
                    }
                }
                .show()
        } else {
            adManager.showInterstitial(activity, parentFragmentManager) {
                startActivity(DetailActivitytanggulkretek.createIntent(activity, dto.toResource()))
            }
            // Only taps on open add-ons are counted; locked ones take the rewarded path and leave
            // the count unchanged.
            adManager.appPreference.clickCount++
        }
    }
}
