/*
 * Handles a tab title click by moving the activity's pager to the clicked index.
 */
package com.quavoro.student.user.ui.mine.collection

import android.view.View

class TabSelectHandler(private val activity: MineCollectionActivity) :
    (View, Int) -> Unit {
    override fun invoke(view: View, i: Int) {
        activity.viewBinding.viewPager.setCurrentItem(i)
    }
}
