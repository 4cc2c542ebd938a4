/*
 * Handles the intern filter popup's actions over every section adapter in concatAdapter; each must
 * be a SecondaryClassificationAdapter or the cast throws. Mode 0 resets every section to "不限" and
 * writes that into view.filterDataMap. Mode 1 gathers each section's selection into a new map,
 * dismisses the popup and publishes the map to InternFilter.filterLiveData. Other modes take a
 * section index and scroll the secondary list to it.
 */
package com.quavoro.job.ui.home.recommend.popup

import android.view.View
import com.quavoro.job.ui.home.recommend.popup.adapter.SecondaryClassificationAdapter

class InternFilterClickHandler(val view: InternFilterPopupView, val mode: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                p1 as View

                val currentAdapters = view.concatAdapter.adapters
                currentAdapters.forEach {
                    var item = it as SecondaryClassificationAdapter
                    item.selectedOptions.run {
                        clear()
                        // Only sections that offer "不限" get it back; others end with an empty
                        // selection.
                        item.items.firstOrNull { v -> v == "不限" }?.let { add(it) }
                    }
                    item.notifyDataSetChanged()

                    // The copy starts from view.filterDataMap, which the previous iteration
                    // reassigned, so every section's reset accumulates.
                    val requestParamMap = HashMap(
                        view.filterDataMap
                    )
                    var filterData = requestParamMap[item.subtitle]
                    if (filterData == null) {
                        filterData =
                            InternFilter.FilterData()
                    }
                    // A section excluded for the current keyword gets no new entry for this
                    // category.
                    if (view.keyword !in filterData.notContain) {
                        filterData.selectFilter.put(item.category, item.selectedOptions)
                    }

                    requestParamMap[item.subtitle] = filterData
                    view.filterDataMap = requestParamMap
                }
                view.concatAdapter.notifyDataSetChanged()
            }

            1 -> {
                p1 as View
                var requestParamMap: Map<String, InternFilter.FilterData> = view.filterDataMap
                view.concatAdapter.adapters.forEach {
                    val concatAdapter = it as SecondaryClassificationAdapter
                    val key = concatAdapter.subtitle
                    val category = concatAdapter.category
                    val newSelected = concatAdapter.selectedOptions
                    val notContain = concatAdapter.options.toList()

                    val requestParamMap1 = HashMap(requestParamMap)
                    var filterData2 = requestParamMap1.get(key)
                    if (filterData2 == null) {
                        filterData2 = InternFilter.FilterData()
                    }
                    // notContain becomes the adapter's options for every section.
                    // view.filterDataMap stays unchanged; only the live data receives the new map.
                    filterData2.notContain = notContain
                    filterData2.selectFilter.put(category, newSelected)
                    requestParamMap1.put(key, filterData2)
                    requestParamMap = requestParamMap1
                }
                view.dismiss()
                InternFilter.filterLiveData.value = requestParamMap
            }

            else -> {
                p1 as Int
                val index = p1
                // Sections of earlier primary items come first in the concatenated list.
                val position = view.concatAdapter.adapters
                    .filterIsInstance<SecondaryClassificationAdapter>()
                    .filter { it.sectionId < index }
                    .sumOf { it.itemCount }
                // Example: sections 0, 1 and 2 have 4, 6 and 3 rows. Index 2 gives 4 + 6 = 10, the
                // first row of section 2.
                view.binding.secondList.smoothScrollToPosition(position)
            }
        }
    }
}
