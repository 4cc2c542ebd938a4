/*
 * Dispatches view events by integer id. Id 0 binds the group tabs, and id 1 shows or hides the
 * banner from a request state. Ids 2 and 3 store filter or district choices in the view model and
 * reload the paging list, and any other id records the selected tab index.
 */
package com.quavoro.job.ui.home.intern

import android.view.View
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.job.ui.home.recommend.popup.InternFilter

internal fun InternFragment.onViewActionListener(viewId: Int, data: Any?) {
    when (viewId) {
        // 生成 Tab
        0 -> {
            // The cast checks only that data is a List, because element types are unchecked.
            val tabs = data as List<InternTab.InternGroupBean?>
            headerManager.bindGroups(tabs)
        }

        // Banner
        1 -> {
            // This bare cast smart-casts data for the checks below; a state that is neither
            // Success nor Error leaves the banner untouched.
            data as RequestState<List<AdMediaItemBean>>
            val manager = headerManager
            if (data is RequestState.Success) {
                val list = data.data
                manager.binding.banner.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                // An equal list is not bound again, so repeated emissions of the same data do not
                // rebuild the banner.
                if (manager.binding.banner.originalList != list) {
                    manager.binding.banner.refreshData(list)
                }
            }
            if (data is RequestState.Error) {
                manager.binding.banner.visibility = View.GONE
            }
        }

        // 筛选数据
        2 -> {
            // A null map is stored as is, which drops all filter keys from the next query built
            // for the list.
            data as Map<String, InternFilter.FilterData>?
            viewModel.filterData = data
            val active = InternFilter.hasActiveFilterOptional(2, "sx")
            headerFilterBinding.thirdFilterText.isActivated = active
            headerFilterBinding.secondArrowImage.isActivated = active
            pagingAdapter.refresh()
        }

        // 城区
        3 -> {
            data as HashSet<String>?
            data ?: return
            viewModel.areas = data
            pagingAdapter.refresh()
        }

        // 当前选中 tab
        else -> {
            // Id 4 comes from the header manager's tab callback, and the cast throws if data is
            // not an Int.
            viewModel.selectedIndex = data as Int
        }
    }
}
