/*
 * Handles a tab click by switching the HomeFragment's view pager to that index, then logs a
 * guide-page event carrying the tab's title.
 */
package com.quavoro.tv.ui.home

import com.quavoro.dalibrary.DAHelper

class TabSelectHandler(private val fragment: HomeFragment) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        fragment.binding.viewPager.apply {
            currentItem = index
        }
        DAHelper.addEvent(
            pageName = "guide_page",
            eventType = "sxh_guide",
            eventId = "hall_1000009",
            extValue = title,
        )
    }
}
