/*
 * Loads a native ad into each ad row's layout as soon as its holder is created, using the
 * adapter-supplied fragment's activity and ad manager.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.ads.AdManager
import com.telbenor.lebaranmodmcpe.databinding.AdItemBinding

class AdViewHolder(
    private val fragment: Fragment,
    private val adsManager: AdManager,
    private val context: Context,
    private val binding: AdItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Runs once per holder creation and not on each bind, so rebinding a recycled holder makes
        // no new ad request.
        adsManager.loadNativeAd(fragment.activity, binding)
    }
}
