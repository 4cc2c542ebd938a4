/*
 * On a tab click, moves the fragment's pager to the clicked position and logs an analytics event
 * carrying the tab type's name.
 */
package com.quavoro.tv.ui.home.tv

import android.view.View
import com.quavoro.tv.model.TvTypeModel

class TvHomeTabClickListener(val fragment: TvHomeFragment) : Function3<View, Int, TvTypeModel, Unit> {
    override fun invoke(p1: View, p2: Int, p3: TvTypeModel) {
        val binding = fragment.binding
        binding.pager.currentItem = p2
        fragment.daPage.addEvent("tv_event", "tv_1000002", extValue = p3.name)
    }
}
