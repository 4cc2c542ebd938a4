/*
 * Forwards a tab click to the adapter's pageListener with a fixed tab position; a null listener
 * ignores it.
 */
package com.quavoro.question.ui.center

import android.view.View

class TabClickListener(private val adapter: UserCenterActivity.TabLayoutAdapter,
                                private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.pageListener?.invoke(v, position)
    }
}
