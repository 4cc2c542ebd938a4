/*
 * Shows one footer row whose root view displays a given text and runs a callback when tapped.
 * CalendarPagerAdapter places it after the calendar rows inside a ConcatAdapter.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.databinding.JobCampusCalendarFootBinding
import com.quavoro.ktutils.view.click

class CalendarFootAdapter(
    private val content: String,
    private val click: () -> Unit
) : RecyclerView.Adapter<CalendarFootAdapter.FootVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootVH {
        // The tap handler is attached once when the holder is created, not on each bind, because
        // the callback is fixed for the whole life of this adapter.
        return FootVH(parent).apply {
            binding.root.click {
                click.invoke()
            }
        }
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: FootVH, position: Int) {
        // The root view itself holds the text, so the footer layout is a single text view.
        holder.binding.root.text = content
    }

    class FootVH(
        parent: ViewGroup,
        val binding: JobCampusCalendarFootBinding = JobCampusCalendarFootBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
