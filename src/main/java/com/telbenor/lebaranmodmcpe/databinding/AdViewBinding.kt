/*
 * Finds the ad_view views by id once, at construction. Nothing here fills them, so the caller sets
 * the texts, icon, price and rating itself.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.telbenor.lebaranmodmcpe.R

/** The views of ad_view.xml, a native ad with its store data. */
class AdViewBinding(val root: LinearLayout) {
    val advertiserText: TextView = root.findViewById(R.id.advertiserText)
    val txtDescription: TextView = root.findViewById(R.id.txtDescription)
    val btnAction: Button = root.findViewById(R.id.btnAction)
    val icon: ImageView = root.findViewById(R.id.icon)
    val txtStore: TextView = root.findViewById(R.id.txtStore)
    val txtPrice: TextView = root.findViewById(R.id.txtPrice)
    val ratingBar: RatingBar = root.findViewById(R.id.ratingBar)
    val txtRating: RatingBar = root.findViewById(R.id.txtRating)

    companion object {
        // Inflated without a parent, so the layout root's own size attributes are not applied; the
        // root must be a LinearLayout.
        fun inflate(inflater: LayoutInflater) = AdViewBinding(inflater.inflate(R.layout.ad_view, null) as LinearLayout)
    }
}
