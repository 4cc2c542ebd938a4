/*
 * Forwards a click on a tab view to the adapter's onTabClick, along with the position fixed at
 * construction.
 */
package com.quavoro.community.ui.index

import android.view.View

class TabClickListener(
    val adapter: CommunityActivity.TabAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onTabClick.invoke(position)
    }
}
