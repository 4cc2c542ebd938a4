/*
 * Chains the filter popups, so that closing one popup opens the next step.
 */
package com.quavoro.job.ui.home.intern

internal val InternFragment.onThridPopFilterDismissAction: () -> Unit
    get() = {
        // 未选择具体城市时先选城市
        if (
            viewModel.city.isEmpty() ||
            viewModel.city == "全国"
        ) {
            openCityPicker()
            // Only this branch clears blockUserMove, which lets the list be dragged again.
            binding.recyclerView.rvList.blockUserMove = false
        } else {
            mCityFilterPopupView.show()
        }
    }

/**
 * Closing the second popup always reopens the intern filter popup.
 */
internal val InternFragment.onSecondPopFilterDismissAction: () -> Unit
    get() = {
        interFilterPopupView.show()
    }
