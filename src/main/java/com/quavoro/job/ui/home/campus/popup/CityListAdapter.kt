/*
 * Shows the city picker as one flat list. String entries are category headers (view type 1) and
 * CityItem entries are selectable cities (view type 0). The selection is kept on the CityItem
 * objects in items. A click changes those flags and then redraws every row. itemCopies holds
 * separate CityItem snapshots that the popup fills. syncSelection copies their flags back onto
 * items by index, so both lists must keep the same order. The popupWindow reference is kept but
 * not used here.
 */
package com.quavoro.job.ui.home.campus.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.job.R
import com.quavoro.job.model.CityItem

class CityListAdapter(
    val popupWindow: CityListPopupWindow
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the snapshot restored by syncSelection. Each entry lines up by index with items.
     */
    val itemCopies = ArrayList<Any>()
    var items = ArrayList<Any>()

    companion object {

        // Copies the selection state of each city in copies onto the city at the same index in items
        @JvmStatic
        fun syncSelection(items: ArrayList<Any>, copies: ArrayList<Any>) {
            items.forEachIndexed { index, item ->
                if (item is CityItem) {
                    // An index past the end of copies, or a header at that index, gives null, and
                    // the item keeps its current flag.
                    val copy: CityItem? = copies.getOrNull(index) as? CityItem
                    if (copy != null) {
                        item.isSelected = copy.isSelected
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is String) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CityTitleViewHolder -> {
                val text = items[position] as String
                holder.titleView.text = text
            }

            is CityContentViewHolder -> {
                val item = items[position] as CityItem
                val text = item.city
                holder.contentView.run {
                    this.text = text
                    isSelected = item.isSelected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                // The inflated root must be a TextView, or this cast throws.
                val view = inflater.inflate(R.layout.job_item_city_title, parent, false) as TextView
                CityTitleViewHolder(view)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.job_item_city_list, parent, false) as TextView
                CityContentViewHolder(view).apply {
                    // The listener is set once when the holder is created. The position is looked
                    // up at click time, so recycled holders act on their current row.
                    this.itemView.setOnClickListener { v -> onCityClick(this, v) }
                }
            }
        }
    }

    // A click on a city row: toggles the city within the limits below.
    private fun onCityClick(vh: CityContentViewHolder, v: View) {
        val position = vh.absoluteAdapterPosition
        // -1 means the holder has no adapter position, for example during removal, so the click is
        // ignored.
        if (position == -1) return
        val item = this.items[position] as CityItem
        val selectedCount = this.items.count { (it as? CityItem)?.isSelected == true }
        // This caps the selection at five. With five cities selected, tapping a sixth shows the
        // toast and changes nothing. Tapping one of the five still deselects it. The "全国" entry
        // counts toward the five.
        if (selectedCount > 4 && !item.isSelected) {
            v.context.showToast("最多选择5个城市哦")
            return
        }
        // For an ordinary city, flip it, then set "全国" to the opposite of whether anything is
        // selected. For example, if only Beijing is selected, tapping Beijing clears it, nothing
        // is left selected, and "全国" turns on.
        if (item.city != "全国") {
            item.isSelected = !item.isSelected
            val itemList = this.items.filterIsInstance<CityItem>()
            val national = itemList.find { it.city == "全国" }
            val register = itemList.any { it.isSelected }
            national?.isSelected = !register
        } else {
            // Tapping "全国" always selects it, never clears it, and deselects every other city.
            item.isSelected = true
            this.items.forEach { if (it is CityItem && it.city != "全国") it.isSelected = false }
        }
        // Many rows can change in one click, so all of them are redrawn.
        this.notifyDataSetChanged()
    }

    class CityTitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    class CityContentViewHolder(val contentView: TextView) :
        RecyclerView.ViewHolder(contentView)
}
