/*
 * Loads a 320 by 50 Unity mediation banner into a given container, using the banner id from
 * adModel, which must be set before loadBanner is called.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.unity3d.mediation.BannerAdView
import com.unity3d.mediation.BannerAdViewSize
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

class UnityAdProvider(
    val context: Context
) {
    var adModel: AdModeltanggulkretek? = null

    /** Without a Unity banner id nothing is loaded. */
    fun loadBanner(activity: Activity, container: FrameLayout) {
        val banner = adModel?.banner?.let { BannerAdView(activity, it, BannerAdViewSize(320, 50)) } ?: return
        // The old content is removed before load() starts, so a failed Unity load leaves only the
        // unloaded banner view in the container.
        container.removeAllViews()
        container.addView(banner)
        banner.load()
    }
}
