/*
 * Shows the live schedule page from an inflated view binding and reports two events through
 * DAHelper: one each time the root view is clicked and one each time the fragment resumes, the
 * latter tagged with the schedule label as its extra value.
 */
package com.quavoro.tv.ui.home.live.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvFragmentLiveCalendarBinding

class LiveCalendarFragment :
    BaseViewBindingFragment<TvFragmentLiveCalendarBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A click anywhere on the root view, not on a specific control, triggers the tab event.
        binding.root.onClick {
            DAHelper.addEvent(
                pageName = "guide_page",
                eventType = "sxh_guide_zb",
                eventId = "live_tab_table",
            )
        }
    }

    override fun initListener() {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentLiveCalendarBinding =
        TvFragmentLiveCalendarBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        DAHelper.addEvent(
            pageName = "guide_page",
            eventType = "sxh_guide",
            eventId = "hall_1000007",
            extValue = "日程"
        )
    }

}
