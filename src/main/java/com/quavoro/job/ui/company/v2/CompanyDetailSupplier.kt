/*
 * Builds one value for CompanyDetailV2Activity on each invoke, chosen by caseIndex. The values are
 * the tab adapter, the pager adapter, intent parameters read through ParameterSupport, the view
 * model factory, and the bottom sheet behavior of binding.shapeLinearLayout.
 */
package com.quavoro.job.ui.company.v2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xiaojinzi.component.support.ParameterSupport

/**
 * Lazy values of [CompanyDetailV2Activity], chosen by [caseIndex].
 */
internal class CompanyDetailSupplier(private val activity: CompanyDetailV2Activity, private val caseIndex: Int) : () -> Any? {
    /**
     * Each call constructs a fresh value, and nothing here caches it.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> run {
            CompanyDetailV2Activity.TabAdapter().apply {
                items = emptyList()
                // Tab clicks reach case 0 of CompanyDetailActions, which expands the sheet and
                // selects the page.
                onTitleClick = CompanyDetailActions(activity, 0)
            }
        }

        1 -> run {
            CompanyDetailV2Activity.ViewPagerAdapter(activity, activity.daPageKey)
        }

        2 -> run {
            // A missing id becomes an empty string, while the other intent parameters stay
            // nullable.
            ParameterSupport.getString(activity.intent, "id") ?: ""
        }

        3 -> run {
            ParameterSupport.getString(activity.intent, "type")
        }

        4 -> run {
            ParameterSupport.getString(activity.intent, "da_from_key")
        }

        5 -> run {
            ParameterSupport.getString(activity.intent, "key_event_data")
        }

        6 -> run {
            CompanyDetailV2ViewModel.factory(activity.daPageKey)
        }

        else -> run {
            // Covers every index from 7 upward and any negative index. BottomSheetBehavior.from
            // throws unless the view's layout params carry a BottomSheetBehavior.
            BottomSheetBehavior.from(activity.binding.shapeLinearLayout)
        }
    }
}
