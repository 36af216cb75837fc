/*
 * Hand-written binding for the search screen. The activity_search views are found by id once, when
 * the object is built, so an id missing from the layout makes construction fail.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbenor.lebaranmodmcpe.R

class ActivitySearchBinding(val root: LinearLayout) {
    val searchInput: EditText = root.findViewById(R.id.searchInput)
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)

    companion object {
        // The cast requires the layout's root to be a LinearLayout.
        fun inflate(inflater: LayoutInflater) =
            ActivitySearchBinding(inflater.inflate(R.layout.activity_search, null) as LinearLayout)
    }
}
