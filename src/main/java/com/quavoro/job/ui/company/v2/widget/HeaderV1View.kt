/*
 * Company header that inflates its layout into itself, sets a fixed background drawable, and
 * reports one text size through CompanyHeader.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavoro.job.R
import com.quavoro.job.databinding.JobViewCompanyHeaderV1Binding

class HeaderV1View(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), CompanyHeader {
    private val binding =
        JobViewCompanyHeaderV1Binding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.ic_report_background)
    }

    /**
     * The reported size comes from industryText, in pixels as TextView.getTextSize returns it.
     */
    override fun getTvCompanyNameTextSize(): Float {
        return binding.industryText.textSize
    }
}
