/*
 * Holds the root view of a resource item layout for RecyclerView recycling; it keeps no binding as
 * a property.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.databinding.ResourceItemBinding

class LinearViewHolder(
    private val context: Context,
    binding: ResourceItemBinding,
) : RecyclerView.ViewHolder(binding.root)
