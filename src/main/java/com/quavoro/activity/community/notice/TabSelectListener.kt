/*
 * Moves the activity's view pager to the page at the given tab position when invoked.
 */
package com.quavoro.activity.community.notice

import android.view.View

class TabSelectListener(private val activity : CommunityNoticeActivity) :
    (@ParameterName(name = "view") View, @ParameterName(name = "position") Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        selectTab(p1, p2)
    }

    private fun selectTab(view: View, position: Int) {
        // The view argument is not used.
        activity.viewPager.currentItem = position
    }


}
