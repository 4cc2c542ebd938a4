package com.quavoro.job.ui.company.v2

import android.view.View

/** Forwards a tab click with its position to the adapter's callback. */
internal class TabClickListener(private val adapter: CompanyDetailV2Activity.TabAdapter, private val position: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // Nothing happens when no callback is set; the view goes as p1 and the position as p2.
            adapter.onTitleClick?.invoke(v, position)
        }
    }
