/*
 * Ties the locked dialog's positive button to a rewarded ad. The ad's outcome goes to
 * UnlockResultHandler with the same add-on, and the pressed button's id is not looked at.
 */
package com.telbenor.lebaranmodmcpe.view

import android.content.DialogInterface
import com.telbenor.lebaranmodmcpe.model.RawResourceDtotanggulkretek

/** The locked dialog's Watch button: plays a rewarded ad whose result UnlockResultHandler takes. */
class UnlockConfirmListener(
    val activity: SearchActivitytanggulkretek,
    val dto: RawResourceDtotanggulkretek
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.adManagerLazy.value.showRewarded(activity, activity.supportFragmentManager,
            UnlockResultHandler(activity, dto))
    }
}
