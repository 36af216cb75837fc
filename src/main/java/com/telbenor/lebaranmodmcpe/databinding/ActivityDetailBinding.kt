/*
 * Hand-written binding for the detail screen. It looks up the activity_detail views once, at
 * construction, and through bind ties the view model's resource to the name and description texts.
 * Either property may be assigned first, since bind runs on each assignment. Nothing is observed
 * until a lifecycle owner is present.
 */
package com.telbenor.lebaranmodmcpe.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.telbenor.lebaranmodmcpe.R
import com.telbenor.lebaranmodmcpe.viewmodel.ResourceViewModel

class ActivityDetailBinding(val root: LinearLayout) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val name: TextView = root.findViewById(R.id.name)
    val description: TextView = root.findViewById(R.id.description)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
    val downloadButton: Button = root.findViewById(R.id.downloadButton)
    val bannerAdContainer: FrameLayout = root.findViewById(R.id.bannerAdContainer)

    /** Once both viewModel and lifecycleOwner are set, the view model's resource fills name and description. */
    var viewModel: ResourceViewModel? = null
        set(value) { field = value; bind() }
    var lifecycleOwner: LifecycleOwner? = null
        set(value) { field = value; bind() }

    private fun bind() {
        // Without an owner nothing is observed. LiveData removes the observer itself when the
        // owner is destroyed.
        val owner = lifecycleOwner ?: return
        viewModel?.resourceLiveData?.observe(owner) {
            name.text = it.name
            description.text = it.description
        }
    }

    companion object {
        /**
         * Inflated with no parent, so the root gets its layout params from wherever it is attached
         * later. A layout whose root is not a LinearLayout throws on the cast.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDetailBinding(inflater.inflate(R.layout.activity_detail, null) as LinearLayout)
    }
}
