package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.databinding.ResourceItemBinding

/**
 * Throws ClassCastException at construction unless binding.root is a LinearLayout.
 */
class LinearViewHolder(
    private val context: Context,
    binding: ResourceItemBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
