package com.quavoro.tv.ui.home.tv

import android.view.View

class TabClickListener(val adapter: TvHomeFragment.TabAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Nothing happens if no click listener is set. A null view throws, and position must stay
        // within types.
        adapter.clickListener?.invoke(it!!, position, adapter.types[position])
    }
}
