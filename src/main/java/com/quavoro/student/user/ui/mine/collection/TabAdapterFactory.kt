/*
 * Acts as the lazy initializer for the activity's tab adapter, filling it with the activity's
 * titles and a page-selecting click handler.
 */
package com.quavoro.student.user.ui.mine.collection

class TabAdapterFactory(private val activity: MineCollectionActivity) :
    () -> MineCollectionActivity.TabAdapter {
    override fun invoke(): MineCollectionActivity.TabAdapter {
        return MineCollectionActivity.TabAdapter().apply {
            titles = activity.tabTitles
            onTabClick = TabSelectHandler(activity)
        }
    }
}
