/*
 * Used by AdsSettings.showNative, which fills the advertiser, body and call-to-action texts and
 * leaves the icon as inflated.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telbenor.lebaranmodmcpe.R

/** The views of native_banner.xml, a one-row native ad. */
class NativeBannerBinding(val root: LinearLayout) {
    val advertiser: TextView = root.findViewById(R.id.advertiser)
    val icon: ImageView = root.findViewById(R.id.icon)
    val body: TextView = root.findViewById(R.id.body)
    val callToAction: Button = root.findViewById(R.id.callToAction)

    companion object {
        // No parent is passed, so the container's addView supplies the layout params.
        fun inflate(inflater: LayoutInflater) =
            NativeBannerBinding(inflater.inflate(R.layout.native_banner, null) as LinearLayout)
    }
}
