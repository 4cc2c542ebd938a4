/*
 * Routes clicks in the industry popup by action: 0 dismisses, 1 leaves only the fixed category
 * string selected, and any other value confirms. Both non-cancel paths do nothing while
 * industryListAdapter is null, that is, before the list has loaded. Confirm rebuilds filterItems
 * from the selected entries of industryLiveData. It passes those names to selectedChangeCallback,
 * copies the live flags into selectedIndustries and dismisses.
 */
package com.quavoro.job.ui.home.campus.popup

import android.view.View

class IndustryClickListener(
    private val popupWindow: IndustryPopupWindow,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            CANCEL_ACTION -> popupWindow.dismiss()
            UNLIMITED_ACTION -> {
                if (popupWindow.industryListAdapter != null) {
                    popupWindow.viewModel.industryLiveData.value?.forEach {
                        it.isSelected = it.category == "\u4e0d\u9650"
                        // This check and the refresh below sit inside the loop, so they run once
                        // per industry, while the contains check keeps a single entry.
                        if (!popupWindow.viewModel.filterItems.contains("\u4e0d\u9650")) {
                            popupWindow.viewModel.filterItems.add("\u4e0d\u9650")
                        }
                        popupWindow.industryListAdapter!!.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                if (popupWindow.industryListAdapter != null) {
                    val changedIndustry = mutableListOf<String>()
                    // Clearing first leaves filterItems holding only this confirm's categories.
                    popupWindow.viewModel.filterItems.clear()
                    popupWindow.viewModel.industryLiveData.value?.let {
                        it.forEach { industry ->
                            if (industry.isSelected) {
                                changedIndustry.add(industry.category)
                            }
                        }
                    }
                    changedIndustry.forEach {
                        if (!popupWindow.viewModel.filterItems.contains(it)) {
                            popupWindow.viewModel.filterItems.add(it)
                        }
                    }
                    // The callback runs before the flags are copied and before dismiss.
                    popupWindow.selectedChangeCallback(changedIndustry)
                    // Copying items into sourceItems makes this selection the one that
                    // IndustryPopupWindow.onShow restores. Cancelling skips this copy.
                    popupWindow.industryListAdapter!!.let { list ->
                        list.selectedIndustries.forEachIndexed { index, item ->
                            item
                            // Pairing by index relies on selectedIndustries having the same length
                            // and order as industries, which onCreate sets up with mapTo.
                            item.isSelected = list.industries[index].isSelected
                        }
                    }
                    popupWindow.dismiss()
                }
            }
        }
    }

    companion object {
        const val CANCEL_ACTION = 0
        const val UNLIMITED_ACTION = 1
    }
}
