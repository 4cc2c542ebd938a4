/*
 * Pads the title bar and sizes the separator view by the top system-bar inset, then returns the
 * insets unconsumed so other listeners still receive them.
 */
package com.quavoro.job.ui.company.v2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.job.databinding.JobActivityCompanyDetailV2Binding
import androidx.core.view.updatePadding

class CompanyDetailInsetsListener(private val binding: JobActivityCompanyDetailV2Binding) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        binding.titleBar.updatePadding(top = systemBarInsets.top)

        val params = binding.separatorView.layoutParams

        params.height = systemBarInsets.top

        // Reassigning layoutParams requests a new layout, so the changed height is applied.
        binding.separatorView.layoutParams = params

        return insets
    }

}
