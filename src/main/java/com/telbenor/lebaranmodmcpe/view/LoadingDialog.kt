/*
 * Progress dialog the user cannot dismiss: onCreateView inflates the progress layout, and
 * onViewCreated turns off cancellation on both the fragment and its dialog.
 */
package com.telbenor.lebaranmodmcpe.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telbenor.lebaranmodmcpe.databinding.ProgressDialogBinding

class LoadingDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ProgressDialogBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        if (dialog != null) {
            dialog?.setCancelable(false)
        }
    }
}
