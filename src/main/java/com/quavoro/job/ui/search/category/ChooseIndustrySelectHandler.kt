/*
 * Turns one fragment action into a callback taking two arguments, chosen by caseId. Case 0 reacts
 * to the selection changing from an old list to a new one. Any other id adds or removes a key by a
 * Boolean flag. Both paths tell the parent fragment through setFragmentResult keys: whether its
 * button is enabled, or the final chosen key.
 */
package com.quavoro.job.ui.search.category

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

class ChooseIndustrySelectHandler(
    private val fragment: ChooseIndustryFragment,
    private val caseId: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(arg0: Any?, arg1: Any?) {
        when (caseId) {
            0 -> with(fragment) {
                val oldData = arg0 as List<String>
                val items = arg1 as List<String>
                updateSelectedText(items)
                // The count strip shows only in multi-select mode with count tips on and at least
                // one item.
                binding.secondList.isVisible = !singleSelect && showCountTips && items.isNotEmpty()
                // Scrolls only when the list grew. For example, going from 2 to 3 items scrolls to
                // position 2, the newest chip; removals do not scroll.
                if (items.size > oldData.size) {
                    binding.secondList.smoothScrollToPosition(items.size - 1)
                }
                // An empty selection disables the parent's confirm button.
                val enable = items.isNotEmpty()
                parentFragmentManager.setFragmentResult(
                    "key_btn_is_enable",
                    bundleOf("is_enable" to enable),
                )
            }
            else -> with(fragment) {
                val key = arg0 as String
                val listType = arg1 as Boolean

                when {
                    showRecommend || singleSelect -> {
                        // Recommend mode and a single-choice picker (the search's 职位分类) pick one
                        // job. Clearing first leaves the set empty, so the add succeeds whenever
                        // maxSelectable is at least 1, and the result is sent at once.
                        viewModel.selectedItems.clear()
                        viewModel.addSelectedData(key)
                        // The result array is built from key alone, not read back from
                        // selectedItems.
                        val result = arrayListOf(key)
                        parentFragmentManager.setFragmentResult(
                            "key_result_sure",
                            bundleOf("key_result_array" to result),
                        )
                        industryAdapter.apply {
                            selectedDetails = viewModel.selectedItems
                            notifyDataSetChanged()
                        }
                        pagerAdapter.apply {
                            selectedKeys = viewModel.selectedItems
                            notifyDataSetChanged()
                        }
                    }
                    else -> {
                        // True adds, subject to the maxSelectable cap in addSelectedData. False
                        // removes, and removing a key that is not in the set changes nothing.
                        if (listType) {
                            viewModel.addSelectedData(key)
                        } else {
                            viewModel.selectedItems.remove(key)
                        }

                        industryAdapter.apply {
                            selectedDetails = viewModel.selectedItems
                            notifyDataSetChanged()
                        }

                        // toList hands the adapter a new list snapshot each time instead of the
                        // mutable set.
                        selectedDetailAdapter.submitList(viewModel.selectedItems.toList())
                    }
                }
            }
        }
    }
}
