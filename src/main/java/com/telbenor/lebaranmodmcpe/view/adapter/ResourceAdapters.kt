/*
 * Two paging adapters share one row layout: rowHolder inflates it, and bindRow puts in the
 * add-on's name and sets the tap action. ResourceAdapter lists a tab's ResourceState items, giving
 * each Separator an ad card built by AdViewHolder and each ResourceModel a row that calls back
 * into its BaseTabFragment. SearchAdapter lists ResourceItem results and sends taps to
 * UnlockItemHandler.
 */
package com.telbenor.lebaranmodmcpe.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding
import com.telbenor.lebaranmodmcpe.databinding.ResourceItemBinding
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek
import com.telbenor.lebaranmodmcpe.view.SearchActivitytanggulkretek
import com.telbenor.lebaranmodmcpe.view.UnlockItemHandler
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.AdViewHolder
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.LinearViewHolder
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ListItem
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceItem
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.ResourceState
import com.telbenor.lebaranmodmcpe.view.tabs.BaseTabFragment

private fun rowHolder(parent: ViewGroup) =
    LinearViewHolder(parent.context, ResourceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

private fun bindRow(holder: RecyclerView.ViewHolder, dto: RawResourceDtotanggulkretek, onClick: () -> Unit) {
    // Casts the row's root to LinearLayout, so only holders made by rowHolder may be passed here.
    ResourceItemBinding(holder.itemView as LinearLayout).name.text = dto.name
    // The listener is set again on every bind, so a recycled row always acts on the item it now
    // shows.
    holder.itemView.setOnClickListener { onClick() }
}

/** The tab's list: add-on rows, and a native ad card for each separator. */
class ResourceAdapter(private val fragment: BaseTabFragment, private val adManager: AdManager) :
    PagingDataAdapter<ResourceState, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ResourceState>() {
        /**
         * Separators carry no id, so two match only when they are equal. Models match by id, so a
         * changed add-on updates its row in place.
         */
        override fun areItemsTheSame(old: ResourceState, new: ResourceState) =
            old == new || old is ResourceState.ResourceModel && new is ResourceState.ResourceModel &&
                old.dtotanggulkretek.id == new.dtotanggulkretek.id
        override fun areContentsTheSame(old: ResourceState, new: ResourceState) = old == new
    }) {

    // peek reads the item without counting as an access, so choosing a view type never triggers a
    // page load.
    override fun getItemViewType(position: Int) = if (peek(position) is ResourceState.Separator) ListItem.Ad else ListItem.Item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ListItem.Ad) AdViewHolder(fragment, adManager, parent.context,
            AdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else rowHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A separator, or a position not loaded yet, leaves the holder as it was created.
        val item = getItem(position) as? ResourceState.ResourceModel ?: return
        bindRow(holder, item.dtotanggulkretek) { fragment.onResourceClick(item.dtotanggulkretek) }
    }
}

/** The search results; a tap goes through UnlockItemHandler. */
class SearchAdapter(private val activity: SearchActivitytanggulkretek) :
    PagingDataAdapter<ResourceItem, LinearViewHolder>(object : DiffUtil.ItemCallback<ResourceItem>() {
        /**
         * Two results are the same item when their add-on ids match.
         */
        override fun areItemsTheSame(old: ResourceItem, new: ResourceItem) = old.dto.id == new.dto.id
        override fun areContentsTheSame(old: ResourceItem, new: ResourceItem) = old == new
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rowHolder(parent)

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // A new handler holding the activity is made for each tap.
        bindRow(holder, item.dto) { UnlockItemHandler(activity)(item.dto) }
    }
}
