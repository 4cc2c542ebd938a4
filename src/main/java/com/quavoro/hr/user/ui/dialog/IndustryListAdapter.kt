/*
 * Lists the industry names from a string-array resource as rows in a RecyclerView. Each holder
 * gets its click handler once, when it is created. Binding marks the row whose position equals
 * selectedIndex as selected. A nested decoration adds spacing around each row.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.hr.user.R
import com.quavoro.hr.user.databinding.HrLoginItemIndustryBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick

class IndustryListAdapter(
    context: Activity,
    val listener: DialogActionHandler
) :
    RecyclerView.Adapter<IndustryListAdapter.VH>() {

    class VH(group: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(group.context)
                .inflate(R.layout.hr_login_item_industry, group, false)
        ) {

        val binding = HrLoginItemIndustryBinding.bind(itemView)
    }

    /**
     * Read once at construction, so the row count stays fixed for the adapter's lifetime.
     */
    val industries: Array<String> = context.resources.getStringArray(R.array.industry)
    /**
     * -1 matches no position, so no row shows as selected until this changes and the rows are
     * rebound.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int {
        return industries.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.rootView.run {
            text = industries[position]
            isSelected = position == selectedIndex
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vh = VH(parent)
        // Attached here rather than in onBindViewHolder, so a recycled holder keeps one handler
        // instead of getting a new one on every bind.
        vh.binding.root.onClick(ItemClickHandler(this, vh, 1))
        return vh
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds 10dp above each item and 6dp on each side, converted using the parent; the
            // bottom stays 0.
            outRect.top = 10.dpToPx(parent)
            outRect.left = 6.dpToPx(parent)
            outRect.right = 6.dpToPx(parent)
        }
    }
}
