/*
 * Switches UserCenterActivity's pager to the page whose index equals the callback's id.
 */
package com.quavoro.question.ui.center

import android.view.View

class UserCenterPageListener(
    private val activity: UserCenterActivity,
): (View, Int) -> Unit {
    override fun invoke(view: View, viewId: Int) {
        activity.binding.pager.setCurrentItem(viewId)
    }
}
