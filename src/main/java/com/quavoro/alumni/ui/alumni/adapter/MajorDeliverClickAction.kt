package com.quavoro.alumni.ui.alumni.adapter

import android.view.View

// Click handler for the three tabs of MajorDeliverVH; reports tab 1, 2 or 3
class MajorDeliverClickAction(
    private val holder: AlumniCompanyHeaderAdapter.MajorDeliverVH,
    private val tab: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Maps a zero-based tab to a one-based value; any other index, including negative ones,
        // reports 3.
        when (tab) {
            0 -> holder.clickListener.invoke(1)
            1 -> holder.clickListener.invoke(2)
            else -> holder.clickListener.invoke(3)
        }
    }
}
