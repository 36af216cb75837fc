/*
 * Wraps the inflated ad card; ad listeners put their views into adContainer.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.telbenor.lebaranmodmcpe.R

/** The views of ad_item.xml, the list's ad card. */
class AdItemBinding(val root: CardView) {
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)

    companion object {
        // With attachToParent true, inflate returns the parent rather than the card, so the cast
        // holds only when false is passed.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdItemBinding(inflater.inflate(R.layout.ad_item, parent, attachToParent) as CardView)
    }
}
