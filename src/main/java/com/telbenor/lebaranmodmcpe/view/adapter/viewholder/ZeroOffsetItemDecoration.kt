/*
 * Gives every RecyclerView child zero spacing on all four sides, so items sit flush against each
 * other and the list edges.
 */
package com.telbenor.lebaranmodmcpe.view.adapter.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ZeroOffsetItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)

        // The first adapter position also gets no top gap, so the list starts right at the top.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0
        }

        outRect.right = 0
        outRect.left = 0
        outRect.bottom = 0
    }
}
