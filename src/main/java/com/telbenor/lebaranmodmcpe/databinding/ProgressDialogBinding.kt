/*
 * Inflates the progress dialog layout and exposes only its FrameLayout root; no inner views are
 * looked up.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telbenor.lebaranmodmcpe.R

class ProgressDialogBinding(val root: FrameLayout) {
    companion object {
        fun inflate(inflater: LayoutInflater) =
            ProgressDialogBinding(inflater.inflate(R.layout.progress_dialog_layout, null) as FrameLayout)
    }
}
