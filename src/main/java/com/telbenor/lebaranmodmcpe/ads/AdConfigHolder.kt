package com.telbenor.lebaranmodmcpe.ads

import android.content.Context

import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

/**
 * context is only a constructor parameter and is not kept; adModel is null until
 * distributeAdModels runs or when no "IronSource" entry exists.
 */
class AdConfigHolder(context: Context) {
    var adModel: AdModeltanggulkretek? = null
}
