/*
 * Shows up to three calendar entries as rows with numbered index icons, and each visible row runs
 * the same callback when tapped. CalendarPagerAdapter pairs it with a footer row.
 */
package com.quavoro.job.ui.campus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.databinding.JobCampusItemCalendarBinding
import com.quavoro.job.model.CalendarInfo
import com.quavoro.ktutils.view.click

class CalendarListAdapter(
    private val list: List<CalendarInfo>,
    private val click: () -> Unit
) : RecyclerView.Adapter<CalendarListAdapter.CalendarViewHolder>() {


    /**
     * The callback takes no position, so tapping any row leads to the same place.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        return CalendarViewHolder(parent).apply {
            binding.root.click {
                click()
            }
        }
    }

    // Always three rows; missing entries are kept as invisible placeholders
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        // getOrNull keeps positions past the list from throwing. For example, a one-entry list
        // gives null at positions 1 and 2. List entries after index 2 are never shown.
        val calendar = list.getOrNull(position)
        holder.binding.apply {
            if (calendar == null) {
                root.visibility = View.INVISIBLE
            } else {
                root.visibility = View.VISIBLE
                // The decoration shows under rows 0 and 1 and is gone on row 2, the last row.
                viewDecoration.visibility = if (position < 2) View.VISIBLE else View.GONE
                tvTitle.text = calendar.title
                // Positions 0 to 2 each pick their own icon. Since getItemCount is 3, no other
                // position reaches this point.
                when (position) {
                    0 -> {
                        ivIndex.setImageResource(R.drawable.job_ic_calendar_index_1)
                    }

                    1 -> {
                        ivIndex.setImageResource(R.drawable.job_ic_calendar_index_2)
                    }

                    2 -> {
                        ivIndex.setImageResource(R.drawable.job_ic_calendar_index_3)
                    }
                }
            }
        }
    }

    class CalendarViewHolder(
        parent: ViewGroup,
        val binding: JobCampusItemCalendarBinding = JobCampusItemCalendarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
