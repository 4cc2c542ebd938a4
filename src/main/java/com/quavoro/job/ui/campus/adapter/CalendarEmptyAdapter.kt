/*
 * Shows one fixed placeholder row inflated from the empty-calendar layout, which
 * CalendarPagerAdapter puts on a page whose calendar list is empty.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobCmpusCalendarEmptyBinding

class CalendarEmptyAdapter : RecyclerView.Adapter<CalendarEmptyAdapter.EmptyVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyVH {
        return EmptyVH(parent)
    }

    /**
     * Always one row, whatever the data, so an empty page still shows something.
     */
    override fun getItemCount(): Int = 1

    /**
     * Nothing is bound, so the placeholder looks the same on every page.
     */
    override fun onBindViewHolder(holder: EmptyVH, position: Int) {

    }

    class EmptyVH(
        parent: ViewGroup,
        private val binding: JobCmpusCalendarEmptyBinding = JobCmpusCalendarEmptyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
