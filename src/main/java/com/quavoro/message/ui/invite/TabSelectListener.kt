/*
 * Handles a tab title selection by moving the activity's view pager to that position.
 */
package com.quavoro.message.ui.invite

import android.view.View

class TabSelectListener(private val activity: InviteAnswerActivity) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val activity = activity
        activity.binding.viewPager.currentItem = position
    }
}
