/*
 * Applies a filter result bundle from the fragment result API to the full jobs dialog in two
 * separate checks. A result for the all-companies tab refreshes the dialog's global filter badge
 * and container. A result whose company matches the pager's current page refreshes that page's
 * title holder with the checked cities and jobs and the display titles. Both checks run for one
 * result when the current page's company has the all-companies name.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import com.quavoro.tv.databinding.TvItemCompanyInfoTitleBinding
import com.quavoro.tv.model.HallCompanyInfo
import com.quavoro.tv.ui.little.company.BaseTitleVH

class CompanyFilterResultListener(
    private val dialog: FullJobsDialog,
    private val companies: ArrayList<HallCompanyInfo>,
    private val binding: TvItemCompanyInfoTitleBinding,
    private val titleVh: BaseTitleVH
): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val companyName = result.getString("company_name")
        // 只有在全部tab才考虑更新全局筛选图标
        if(companyName == "全部") {
            // getInt yields 0 when the key is absent, which hides both the badge and the
            // container; a value of 3 shows the badge with text 3.
            val totalFilterNum = result.getInt("data-num")
            dialog.binding.salaryView.isVisible = totalFilterNum > 0
            dialog.binding.salaryView.text = totalFilterNum.toString()
            dialog.binding.filterContainer.rootLayout.isVisible = totalFilterNum > 0
        }
        // 当且仅当筛选的公司与当前页面公司相符才考虑更新当前页面内容标题
        if(companyName == companies[binding.pager.currentItem].name) {
            // Absent lists become empty sets, so setOptions always receives non-null sets.
            val checkCities = result.getStringArrayList("data-city")?.toSet() ?: setOf()
            val checkJobs = result.getStringArrayList("data-job")?.toSet() ?: setOf()
            val displayAreaTitle = result.getString("filter-city")
            val displayJobTitle = result.getString("filter-job")
            titleVh.setOptions(checkCities, checkJobs)
            // A missing display title leaves the current title text unchanged.
            displayAreaTitle?.let {
                titleVh.updateAreaTitle(it)
            }
            displayJobTitle?.let {
                titleVh.updateCategoryTitle(it)
            }
        }
    }
}
