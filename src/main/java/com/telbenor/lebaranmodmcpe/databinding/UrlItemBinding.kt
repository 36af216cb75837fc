/*
 * Binding for one image cell. The layout's root is itself the ImageView, so image and root refer
 * to the same view.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.telbenor.lebaranmodmcpe.R

class UrlItemBinding(val root: ImageView) {
    val image: ImageView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            UrlItemBinding(inflater.inflate(R.layout.url_item, parent, attach) as ImageView)
    }
}
