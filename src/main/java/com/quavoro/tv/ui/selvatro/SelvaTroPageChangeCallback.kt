/*
 * Keeps the planet selector in step with the company pager, logs each selected company, and for a
 * circular adapter jumps away from the padding pages at both ends. Page positions are shifted by
 * one into company indices before use. Edge handling posts the HallPageScroller runnables (code 0
 * for the start, 1 for the end) on the activity's main handler. Each post first removes the
 * pending copy, so at most one of each is queued.
 */
package com.quavoro.tv.ui.selvatro

import androidx.viewpager2.widget.ViewPager2
import com.quavoro.dalibrary.DAHelper

class SelvaTroPageChangeCallback(
    private val activity: SelvaTroActivity,
) : ViewPager2.OnPageChangeCallback() {
    private val startScroller = HallPageScroller(activity, 0)
    private val endScroller = HallPageScroller(activity, 1)

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        if (!activity.companyAdapter.circular) return
        if (position == 0) {
            // Pulling away from item 0 by at least 1% re-arms the start scroller 20 ms later, so
            // continued scrolling keeps pushing the jump back.
            if (activity.binding.viewPager2.currentItem == 0 && positionOffset >= 0.01f) {
                activity.handler.removeCallbacks(startScroller)
                activity.handler.postDelayed(startScroller, 20L)
            }
        } else if (position == activity.companyAdapter.items.size - 2
            && activity.binding.viewPager2.currentItem == activity.companyAdapter.items.size - 1
            && positionOffset <= 0.99f
        ) {
            activity.handler.removeCallbacks(endScroller)
            activity.handler.postDelayed(endScroller, 20L)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val current = if (activity.companyAdapter.circular) position - 1 else position
        val size = activity.viewModel.hallDetail?.companyList?.size ?: 0
        // An empty or missing list gives the empty range 0..-1. Circular padding positions map to
        // -1 or size, so neither recenters nor logs.
        if (current in 0..size - 1) {
            if (activity.planetAdapter.shouldCenter(current)) {
                activity.binding.roundImageView.setCenterIndex(current)
            }

            DAHelper.addEvent(
                "sxs_hall",
                "hall",
                "hall_1000010",
                activity.companyId.toString(),
                null,
                null,
                null,
                null,
                null,
                activity.viewModel.hallDetail?.companyList?.getOrNull(current)?.uuid
            )
        }

        if (!activity.companyAdapter.circular) return

        // Landing on the last padding page while still dragging runs the end scroller on the next
        // message instead of after 20 ms.
        if (position == activity.companyAdapter.items.size - 1
            && activity.binding.viewPager2.scrollState == ViewPager2.SCROLL_STATE_DRAGGING
        ) {
            activity.handler.removeCallbacks(endScroller)
            activity.handler.postDelayed(endScroller, 0L)
        }

        if (position == 0 && activity.binding.viewPager2.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
            activity.handler.removeCallbacks(startScroller)
            activity.handler.postDelayed(startScroller, 0L)
        }
    }
}
