/*
 * Clips a view to a rectangle with 3 dp rounded corners covering its full current width and
 * height, using the header binding's dpToPx for the radius.
 */
package com.quavoro.job.ui.campus

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.quavoro.job.databinding.JobCampusHeaderLayoutBinding
import com.quavoro.ktutils.core.dpToPx

class CalendarOutlineProvider(private val binding: JobCampusHeaderLayoutBinding) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline?) {
        outline?.setRoundRect(0, 0, view.width, view.height, binding.dpToPx(3))
    }
}
