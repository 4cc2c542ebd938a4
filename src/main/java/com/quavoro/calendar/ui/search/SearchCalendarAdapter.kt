/*
 * Shows paged calendar search results, one row per task, with the keyword highlighted in the
 * title. A date header appears only where the date differs from the row above, and a history
 * banner appears on the item that the paging source flagged. Tapping a row opens the task's link
 * through the router when it has one.
 */
package com.quavoro.calendar.ui.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.calendar.databinding.CalendarItemSearchBinding
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.impl.Router

class SearchCalendarAdapter(callback: DiffUtil.ItemCallback<CalendarTaskResponse>): PagingDataAdapter<CalendarTaskResponse, RecyclerView.ViewHolder>(callback) {

    /**
     * Must be assigned before the first bind, because onBindViewHolder reads it without a check.
     */
    lateinit var keyword: String

    class Differ: DiffUtil.ItemCallback<CalendarTaskResponse>() {
        /**
         * Returning false makes every item count as new, so DiffUtil never matches rows across
         * updates and never calls areContentsTheSame for them.
         */
        override fun areItemsTheSame(oldItem: CalendarTaskResponse, newItem: CalendarTaskResponse) = false
        override fun areContentsTheSame(oldItem: CalendarTaskResponse, newItem: CalendarTaskResponse) = oldItem == newItem
    }

    class VH private constructor(val binding: CalendarItemSearchBinding): RecyclerView.ViewHolder(binding.root) {

        constructor(group: ViewGroup): this(
            CalendarItemSearchBinding.inflate(LayoutInflater.from(group.context), group, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val data = getItem(position) ?: return
        holder.binding.apply {
            resultLayout.visibility = if (data.isHistoricalDivider) View.VISIBLE else View.GONE
            val time = data.time
            // Example: dates A, A, B show the header on rows 0 and 2 only. If the previous item is
            // not loaded yet, binding stops here and the row's other fields are left unset.
            if (position == 0) {
                dateTextView.visibility = View.VISIBLE
            } else {
                dateTextView.visibility =
                    (if (data.time != getItem(position - 1)?.time ?: return) View.VISIBLE else View.GONE)
            }
            dateTextView.text = time
            val title = data.title
            val titleSpan = SpannableStringBuilder(title)
            // Only the first case-insensitive match is coloured; e.g. keyword "meet" in "Team
            // Meeting" colours indices 5 to 9, end exclusive.
            if (title.contains(keyword, true)) {
                val hlIndex = title.indexOf(keyword, 0, true)
                titleSpan.setSpan(ForegroundColorSpan(0xFF2684FF.toInt()), hlIndex, hlIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                timeTextView.text = titleSpan
            } else {
                timeTextView.text = title
            }
            val endTime = data.endTime
            titleTextView.text = if (endTime.isNotEmpty()) "${data.startTime} - $endTime" else data.startTime
            secondaryGroup.visibility = data.location.run {
                subtitleTextView.text = this
                if (isNotEmpty()) View.VISIBLE else View.GONE
            }
            group.visibility = data.comment.run {
                textView.text = this
                if (isNotEmpty()) View.VISIBLE else View.GONE
            }
            imageView.visibility = if (data.link.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = VH(parent)
        holder.binding.contentLayout.onClick {
            // The position is read when the click happens, so the item currently bound to the row
            // is used.
            getItem(holder.bindingAdapterPosition)?.apply {
                if (link.isNotEmpty()) Router.with(parent.context).url(link).forward()
            }
        }
        return holder
    }

}
