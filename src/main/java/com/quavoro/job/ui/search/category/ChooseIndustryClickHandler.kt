/*
 * Turns one fragment action into a callback taking one argument, chosen by caseId. Case 0 resets
 * the search, 1 picks a search result, 2 handles back, 3 switches the pager page, and any other id
 * removes a selected key. The argument's type depends on the case and is cast unchecked, so a
 * wrong type throws ClassCastException.
 */
package com.quavoro.job.ui.search.category

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.quavoro.job.model.SearchIndustryBean

class ChooseIndustryClickHandler(
    private val fragment: ChooseIndustryFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        when (caseId) {
            0 -> with(fragment) {
                resetSearch()
            }
            1 -> with(fragment) {
                // The search row's title is a SpannableString, so toString below gives the plain
                // title without its highlight.
                val item = first as SearchIndustryBean
                resetSearch()

                selectionListener.invoke(
                    item.title.toString(),
                    true,
                )
                pagerAdapter.notifyDataSetChanged()
            }
            2 -> with(fragment) {
                val callback = first as OnBackPressedCallback
                // While search results or the third list show, back only closes them. Otherwise
                // this callback is disabled before dispatching, so the dispatcher passes back to
                // the next handler instead of calling this one again.
                if (binding.contentLayout.isVisible || binding.thirdList.isVisible) {
                    resetSearch()
                } else {
                    callback.isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            3 -> with(fragment) {
                val position = first as Int
                binding.industryPager.setCurrentItem(position, true)
            }
            else -> with(fragment) {
                // Removing a chip: the string is the key to drop, and every list then redraws from
                // the same set.
                val clickItem = first as String
                viewModel.selectedItems.remove(clickItem)
                selectedDetailAdapter.submitList(viewModel.selectedItems.toList())
                industryAdapter.apply {
                    selectedDetails = viewModel.selectedItems
                    notifyDataSetChanged()
                }
                pagerAdapter.apply {
                    selectedKeys = viewModel.selectedItems
                    notifyDataSetChanged()
                }
            }
        }
    }
}
