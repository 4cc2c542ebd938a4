/*
 * Carries out one search screen action, picked by the mode fixed at construction: block the
 * selected companies, reopen the keyboard, clear the search, close the screen, toggle every row's
 * check, or show a result list passed in as the argument. It reads and writes the activity's
 * adapter list, bindings and view model directly, so the activity must have set these up before
 * the handler is invoked. Only the final branch uses the argument.
 */
package com.quavoro.setting.ui.shieldcompany.search

import androidx.core.view.isVisible

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetActivitySearchBinding
import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView

class SearchActionHandler(private val activity: SearchActivity, private val mode: Int) :
    (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Any mode other than 0 to 4 falls through to the result branch.
        when (mode) {

            0 -> {
                // block the checked companies that are not shielded yet
                val dataList = activity.searchCompanyAdapter.currentList
                    .asSequence()
                    .filter { it.isChecked }
                    .filterNot {
                        it.isShield
                    }.toList()
                activity.viewModel.blockCompanies(dataList.map { it.companyUuid })
            }

            1 -> {
                activity.binding.searchInput.showSoftInput()

            }

            2 -> {
                activity.binding.searchInput.setText("")
                activity.binding.searchInput.showSoftInput()
                activity.binding.stateLayout.showContent()
                activity.clearSearchResults()
            }

            3 -> {
                activity.finish()
                activity.daPage.addEvent("Setup", "sxs_1000416")
            }

            4 -> {
                val dataList = activity.searchCompanyAdapter.currentList
                // This is true when at least one row is unchecked, so the toggle checks
                // everything; if every row is checked, it unchecks them all. An empty list counts
                // as all checked and changes nothing.
                val isAllUnChecked = !dataList.all { it.isChecked }
                val checkedResId =
                    if (isAllUnChecked) R.drawable.intern_checked else R.drawable.intern_uncheck
                val checkedDrawable =
                    KtUtilCode.getApplication().getDrawable(checkedResId)
                activity.binding.apply {
                    checkedDrawable?.let { footerText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
                }

                dataList.forEach {
                    it.isChecked = isAllUnChecked
                }
                // Items are changed in place rather than replaced, so the rows are redrawn through
                // this range notify carrying the "check" payload.
                activity.searchCompanyAdapter.notifyItemRangeChanged(0, dataList.size, "check")
                activity.binding.apply {
                    // Blocking is offered only when some checked row is not already shielded.
                    actionText.isEnabled =
                        dataList.any { it.isChecked && !it.isShield }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = input as List<CompanySearchedView>?
                val empty = data.isNullOrEmpty()
                // A null or empty result shows the empty state without replacing the adapter's
                // list; resultLayout is shown only when there are results.
                if (empty) {
                    activity.binding.stateLayout.showEmptyState(
                        "暂没有符合该搜索条件的职位"
                    )
                } else {
                    activity.binding.stateLayout.showContent()
                    activity.searchCompanyAdapter.submitList(data)
                }
                activity.binding.resultLayout.isVisible = !empty

            }
        }
    }
}
