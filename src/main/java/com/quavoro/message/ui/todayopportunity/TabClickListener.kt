/*
 * Forwards a tab title click, with its fixed index, to the adapter's current tabClickHandler.
 */
package com.quavoro.message.ui.todayopportunity

import android.view.View

// 页签点击监听
 internal  class TabClickListener(
    private val adapter: TabAdapter,
    private val position: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.tabClickHandler?.invoke(v!!,position)
    }
}
