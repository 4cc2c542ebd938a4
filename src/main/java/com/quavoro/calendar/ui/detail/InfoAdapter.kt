/*
 * Shows calendar tasks in a RecyclerView, one row per CalendarTaskResponse, and reports a tapped
 * row's adapter position through clickListener. Each row formats its time span and hides the parts
 * whose text is empty. SimpleItemDecoration adds spacing between rows but not above the first.
 */
package com.quavoro.calendar.ui.detail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quavoro.calendar.databinding.CalendarItemInfoBinding
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

@SuppressLint("NotifyDataSetChanged")
internal class InfoAdapter(val clickListener: (Any?) -> Unit) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so whoever sets it must trigger the
     * refresh.
     */
    var items: List<CalendarTaskResponse> = listOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent).apply {
        binding.root.onClick {
            // The position is read when the tap happens, because holders are reused for other
            // rows; NO_POSITION means the row is being removed or is not laid out yet, so the tap
            // is dropped.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@onClick
            // The listener gets the boxed Int position, not the item.
            clickListener(position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with((holder as VH).binding) {
            // A position past the list leaves the row unchanged instead of throwing.
            val item = items.getOrNull(position) ?: return
            with(item) {
                run {
                    // For example, a start of 9:00 and an end of 10:00 show "9:00 - 10:00"; an
                    // empty end shows only "9:00".
                    tertiaryTextView.text = if (endTime.isNotEmpty())
                        "$startTime - $endTime" else
                        startTime
                    secondaryTextView.text = title

                    primaryTextView.text = location
                    textView.text = comment

                    // A comment or location group collapses when its text is empty; the link only
                    // toggles the image.
                    group.visibility = if (comment.isNotEmpty())
                        View.VISIBLE else
                        View.GONE
                    secondaryGroup.visibility = if (location.isNotEmpty())
                        View.VISIBLE else
                        View.GONE

                    imageView.visibility = if (link.isNotEmpty())
                        View.VISIBLE else
                        View.GONE
                }
            }
        }
    }

    class VH private constructor(val binding: CalendarItemInfoBinding) : ViewHolder(binding.root) {
        /**
         * Inflates the row without attaching it to the parent, because RecyclerView attaches item
         * views itself.
         */
        constructor(parent: ViewGroup) : this(parent.inflateBinding())
    }

    internal class SimpleItemDecoration : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            // The first row gets a top offset of 0, and every later row gets 10dp converted to
            // pixels.
            outRect.top = if (parent.getChildAdapterPosition(view) == 0)
                0 else
                10.dpToPx(parent)
        }
    }
}

private fun ViewGroup.inflateBinding() = CalendarItemInfoBinding.inflate(
    LayoutInflater.from(context),
    this,
    false
)
