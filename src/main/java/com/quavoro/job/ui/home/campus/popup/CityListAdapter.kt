package com.quavoro.job.ui.home.campus.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.handlers.ViewClickDispatcher
import com.quavoro.job.R
import com.quavoro.job.model.CityItem

class CityListAdapter(
    val popupWindow: CityListPopupWindow
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A selection snapshot kept index-aligned with items, so edits to items can be rolled back.
     */
    val itemCopies = ArrayList<Any>()
    var items = ArrayList<Any>()

    companion object {

        // Copies the selection state of each city in copies onto the city at the same index in items
        @JvmStatic
        fun syncSelection(items: ArrayList<Any>, copies: ArrayList<Any>) {
            // An index with no copy, or whose copy is not a CityItem, keeps its current state.
            // Extra copies beyond items.size are ignored.
            items.forEachIndexed { index, item ->
                if (item is CityItem) {
                    val copy: CityItem? = copies.getOrNull(index) as? CityItem
                    if (copy != null) {
                        item.isSelected = copy.isSelected
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Strings are category titles (type 1). Anything else is treated as a CityItem, so any other
     * type in items would throw when bound.
     */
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
                val view = inflater.inflate(R.layout.job_item_city_title, parent, false) as TextView
                CityTitleViewHolder(view)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.job_item_city_list, parent, false) as TextView
                CityContentViewHolder(view).apply {
                    // Only city rows react to clicks; title rows get no listener.
                    this.itemView.setOnClickListener(ViewClickDispatcher(10, this, this@CityListAdapter))
                }
            }
        }
    }

    class CityTitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    class CityContentViewHolder(val contentView: TextView) :
        RecyclerView.ViewHolder(contentView)
}
