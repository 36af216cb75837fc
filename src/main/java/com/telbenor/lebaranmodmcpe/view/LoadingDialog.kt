package com.telbenor.lebaranmodmcpe.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.databinding.ProgressDialogBinding

/**
 * Any caller of show gets a dialog that the user cannot cancel; the view below is inflated with no
 * parent.
 */
class LoadingDialog : androidx.fragment.app.l() {
    override fun G(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return (ViewDataBinding.d(inflater, R.layout.progress_dialog_layout, null) as ProgressDialogBinding).e_3
    }

    /**
     * Cancelling is turned off only when that object is present; otherwise the view is shown
     * unchanged.
     */
    override fun Q(view: View) {
        s0 = false
        if (x0 != null) {
            x0.setCancelable(false)
        }
    }
}
