/*
 * Holds an inflated company row for search results, plus text colors and pixel sizes that are
 * computed once, when the holder is built.
 */
package com.quavoro.job.ui.search.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.databinding.JobItemSearchCompanyBinding
import com.quavoro.ktutils.core.dpToPx

class CompanyVH private constructor(
    val binding: JobItemSearchCompanyBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The hex literal is a Long above the Int range, and toInt keeps its bits, so the result is an
     * opaque ARGB color.
     */
    val neutralColor = 0xFF82858E.toInt()
    val darkColor = 0xFF3F424F.toInt()
    val horizontalPadding = dpToPx(9)
    val dividerHeight = dpToPx(1)
    val verticalPadding = dpToPx(7)

    constructor(group: ViewGroup) : this(JobItemSearchCompanyBinding.inflate(LayoutInflater.from(group.context), group, false))
}
