/*
 * Holds a URL item layout for a RecyclerView and exposes its binding publicly so callers can fill
 * its views.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.api.ApiClient
import com.telbenor.lebaranmodmcpe.databinding.UrlItemBinding

class UrlViewHolder(
    val binding: UrlItemBinding,
    private val baseUrlWrapper: ApiClient,
) : RecyclerView.ViewHolder(binding.root)
