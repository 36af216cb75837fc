/*
 * Shows one picture per file name, from a list that submit replaces wholesale. Each bind asks
 * ApiClient to load that name into the holder's image view.
 */
package com.telbenor.lebaranmodmcpe.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.lebaranmodmcpe.api.ApiClient
import com.telbenor.lebaranmodmcpe.databinding.UrlItemBinding
import com.telbenor.lebaranmodmcpe.view.adapter.viewholder.UrlViewHolder

/** The detail screen's pictures, each loaded from the server by its file name. */
class ResourcePagerAdapter(private val apiClient: ApiClient, fragmentManager: FragmentManager) :
    RecyclerView.Adapter<UrlViewHolder>() {
    private var images = emptyList<String>()

    fun submit(images: List<String>) {
        // The whole view is redrawn because old and new lists are not compared. An empty list
        // shows no pages.
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UrlViewHolder(UrlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), apiClient)

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) =
        apiClient.loadImage(images[position], holder.binding.image)
}
