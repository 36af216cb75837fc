/*
 * Binding for one add-on row that exposes only the name text. Passing attach true makes inflate
 * return the parent, so the LinearLayout cast fits the row only when attach is false.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenor.lebaranmodmcpe.R

class ResourceItemBinding(val root: LinearLayout) {
    val name: TextView = root.findViewById(R.id.name)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ResourceItemBinding(inflater.inflate(R.layout.resource_item, parent, attach) as LinearLayout)
    }
}
