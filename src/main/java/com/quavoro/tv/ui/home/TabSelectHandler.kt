package com.quavoro.tv.ui.home

import com.quavoro.dalibrary.DAHelper

/**
 * Selecting a tab moves the pager to that index first, then logs the tab title.
 */
class TabSelectHandler(private val fragment: HomeFragment) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        fragment.binding.viewPager.apply {
            currentItem = index
        }
        DAHelper.addEvent(
            topicID = "sxh_guide",
            pageName = "guide_page",
            eventId = "hall_1000009",
            col_1 = title,
        )
    }
}
