package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.fragment.app.g0
import androidx.fragment.app.n
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.ads.AdManager

/**
 * Throws ClassCastException at construction unless binding.c is a CardView, which becomes the item
 * view.
 */
class AdViewHolder(
    private val fragment: n,
    private val adsManager: AdManager,
    private val context: Context,
    private val binding: g0,
) : RecyclerView.ViewHolder(binding.c as CardView) {
}
