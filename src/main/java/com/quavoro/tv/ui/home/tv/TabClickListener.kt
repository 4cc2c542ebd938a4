/*
 * Forwards a click on a tab view to the adapter's click callback with this tab's fixed position.
 */
package com.quavoro.tv.ui.home.tv

import android.view.View

class TabClickListener(val adapter: TvHomeFragment.TabAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        // position must stay within types.
        adapter.clickListener.invoke(position)
    }
}
