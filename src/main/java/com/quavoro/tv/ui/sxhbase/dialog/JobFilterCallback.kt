/*
 * Sends a filter string and an area flag from the full jobs dialog to the listener registered for
 * the company on the pager's current page.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.os.Bundle
import com.quavoro.tv.databinding.TvItemCompanyInfoTitleBinding
import com.quavoro.tv.model.HallCompanyInfo

class JobFilterCallback(
    private val binding: TvItemCompanyInfoTitleBinding,
    private val companies: ArrayList<HallCompanyInfo>,
    private val dialog: FullJobsDialog
): Function2<String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Boolean) {
        val curCompanyName = companies[binding.pager.currentItem].name
        // The key embeds the company name, so only the listener for that company receives the
        // bundle.
        dialog.activity.supportFragmentManager.setFragmentResult(
            "filter-str-$curCompanyName",
            Bundle().apply {
                putString("filter-set", p1)
                putBoolean("is_area", p2)
            }
        )
    }
}
