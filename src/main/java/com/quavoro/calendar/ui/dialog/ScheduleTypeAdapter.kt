/*
 * Multi-select list of schedule type names, with an "all" entry at position 0 and the given items
 * shifted down by one. Selection is kept as a set of the displayed strings and starts with only
 * the "all" entry. A click toggles that row's string and refreshes just that row, and binding
 * marks a row selected when its string is in the set. The "all" entry toggles independently of the
 * others, and duplicate names share one selection state.
 */
package com.quavoro.calendar.ui.dialog

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.calendar.databinding.CalendarItemScheduleTypeBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class ScheduleTypeAdapter(private val items:List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A linked set keeps the order in which types were selected.
     */
    private val selectedTypes = linkedSetOf("全部")
    override fun getItemCount(): Int {
        // One extra row for the leading "all" entry; e.g. 3 items give 4 rows.
        return items.size+1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(parent).apply {
            binding.root.onClick {
                // Read at click time rather than captured at bind time, so the position stays
                // correct after rows move; NO_POSITION during a pending layout is ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@onClick
                // Position 0 is the "all" entry, the list items follow it
                val type = if (position == 0) "全部" else items.getOrNull(position - 1)?:return@onClick
                if (selectedTypes.contains(type)) {
                    selectedTypes.remove(type)
                }else{
                    selectedTypes.add(type)
                }
                // Only the clicked row is rebound; other rows keep their current selected look.
                notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).binding.apply {
            val type = if (position == 0) "全部" else items.getOrNull(position - 1)?:return
            root.isSelected = selectedTypes.contains(type)
            typeTextView.text = type
        }
    }

    class VH private constructor(val binding: CalendarItemScheduleTypeBinding):RecyclerView.ViewHolder(binding.root){
        constructor(parent:ViewGroup):this(CalendarItemScheduleTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item, including the first, gets 12 dp on the left and 10 dp on top, with no
            // right or bottom gap.
            outRect.left = dpToPx(12, parent)
            outRect.top = dpToPx(10, parent)
        }
    }
}
