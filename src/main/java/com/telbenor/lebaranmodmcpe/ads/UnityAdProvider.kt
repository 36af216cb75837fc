package com.telbenor.lebaranmodmcpe.ads

import android.content.Context
import com.telbenor.lebaranmodmcpe.model.AdModeltanggulkretek

class UnityAdProvider(
    val context: Context
) {
    /**
     * This is null until assigned from outside.
     */
    var adModel: AdModeltanggulkretek? = null

}
