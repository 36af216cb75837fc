package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.internal.q0

/**
 * Throws ClassCastException at construction unless binding.d is a LinearLayout.
 */
class LinearViewHolder(
    private val context: Context,
    binding: q0,
) : RecyclerView.ViewHolder(binding.d as LinearLayout)
