/*
 * Holds the ironSource ad model, which AdManager.distributeAdModels assigns, and shows an
 * ironSource banner in a given container using that model's banner id.
 */
package com.telbenor.lebaranmodmcpe.ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

class AdConfigHolder(context: Context) {
    var adModel: AdModeltanggulkretek? = null

    /** Starts ironSource with the model's banner id and loads a banner into container. */
    fun loadBanner(activity: Activity, container: FrameLayout) {
        IronSource.init(activity, adModel?.banner, IronSource.AD_UNIT.BANNER)
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER)
        // Old views are removed first, so a repeated call leaves only the new banner in the
        // container.
        container.removeAllViews()
        container.addView(banner)
        IronSource.loadBanner(banner)
    }
}
