/*
 * Backs a RecyclerView that shows category titles (String) and selectable cities (CityItem) in one
 * flat list, and keeps a separate snapshot of each city's selection for committing and rolling
 * back. submitList replaces the visible items and builds the snapshot from new CityItem copies, so
 * taps change only the visible items. saveSelection pushes the visible flags into the snapshot,
 * and restoreSelection pulls the snapshot back into the visible items, which discards taps made
 * since the last save. The two lists are matched by index, which works because the snapshot is
 * built from the same list in the same order.
 */
package com.quavoro.job.ui.campus.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.model.CityItem
import com.quavoro.ktutils.core.showToast

internal class CityListAdapter(private val listener: OnCityListInteractionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mutableListOf<Any>() // item 可能是 分类标题即String; 可能是 城市即CityItem
    /**
     * Same length and order as items, but each CityItem here is a new object, so toggling a
     * visible city leaves its snapshot flag unchanged until saveSelection runs.
     */
    private val snapshotItems = mutableListOf<Any>()

    fun getItems(): List<Any> {
        return items
    }

    fun getSnapshotItems(): List<Any> {
        return snapshotItems
    }

    fun submitList(list: List<Any>) {
        // The list itself is copied but its elements are shared with the caller; only CityItem
        // entries are duplicated for the snapshot, and title strings are reused as they are.
        this.items = list.toMutableList()
        snapshotItems.clear()
        notifyDataSetChanged()
        items.forEachIndexed { index, any ->
            if (any is CityItem) {
                snapshotItems.add(CityItem(any.city, any.isSelected))
            } else {
                snapshotItems.add(any)
            }
        }
    }

    fun saveSelection() {
        // Copies isSelected position by position; a position whose source entry is missing or is
        // not a CityItem keeps its old flag.
        fun copy(target: List<Any>, source: List<Any>) {
            target.forEachIndexed { index, any ->
                if (any is CityItem) {
                    (source.getOrNull(index) as? CityItem)?.let {
                        any.isSelected = it.isSelected
                    }
                }
            }
        }
        // The visible flags become the committed state; no redraw is needed because nothing on
        // screen changes.
        copy(snapshotItems, items)
    }

    fun restoreSelection() {
        fun copy(target: List<Any>, source: List<Any>) {
            target.forEachIndexed { index, any ->
                if (any is CityItem) {
                    (source.getOrNull(index) as? CityItem)?.let {
                        any.isSelected = it.isSelected
                    }
                }
            }
        }
        // Drops taps made since the last save: for example, a city toggled on and never confirmed
        // shows as off again.
        copy(items, snapshotItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a String is treated as a city; onBindViewHolder later casts it to
        // CityItem.
        return when (items[position]) {
            is String -> {
                TYPE_TITLE
            }
            else -> {
                TYPE_CONTENT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                CityTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.job_item_campus_city_title,
                        parent,
                        false
                    ) as TextView
                )
            }
            else -> {
                CityContentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.job_item_campus_city,
                        parent,
                        false
                    ) as TextView
                ).apply {
                    // The position is read from the holder at click time rather than at creation,
                    // because a recycled holder can show a different row.
                    itemView.setOnClickListener {
                        onContentClick(this, this@CityListAdapter, it)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CityTitleViewHolder -> {
                with(holder) {
                    titleView.text = items[position] as String
                }
            }
            is CityContentViewHolder -> {
                with(holder) {
                    val CityItem = items[position] as CityItem
                    contentView.text = CityItem.city
                    // The flag is applied on every bind because holders are recycled and would
                    // otherwise keep another row's state.
                    contentView.isSelected = CityItem.isSelected
                }
            }
        }
    }

    class CityContentViewHolder(val contentView: TextView) : RecyclerView.ViewHolder(contentView)

    class CityTitleViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_CONTENT = 0
    }

    private fun onContentClick(
        holder: CityContentViewHolder,
        adapter: CityListAdapter,
        view: View
    ) {
        val index = holder.absoluteAdapterPosition
        // NO_POSITION is returned while the row is being removed or just after a full data reset,
        // so such a tap is ignored.
        if (index == RecyclerView.NO_POSITION) {
            return
        }
        val item = (adapter.items[index] as CityItem)
        // The count includes the "全国" entry. With five selected, a tap on an unselected city shows
        // the toast and changes nothing, while a tap on a selected city still goes through and
        // deselects it.
        val selectedNumber = adapter.items.count { it is CityItem && it.isSelected }
        if (selectedNumber > 4 && !item.isSelected) {
            view.context.showToast("最多选择5个城市哦")
            return
        }
        if (item.city != "全国") {
            item.isSelected = !item.isSelected
            // This list also contains "全国". Picking a city while "全国" is on makes anySelected
            // true, which turns "全国" off, and clearing the last city turns it back on.
            val others = adapter.items.filterIsInstance(CityItem::class.java)
            // 如果没有挑选中的，全国为true
            others.any { it.isSelected }.let { anySelected ->
                others.firstOrNull { it.city == "全国" }?.isSelected = !anySelected
            }
        } else {
            // 如果选择全国, 其他城市全部取消选中
            item.isSelected = true
            adapter.items.filterIsInstance(CityItem::class.java).filter { it.city != "全国" }
                .forEach {
                    it.isSelected = false
                }
        }
        // The whole list is refreshed because one tap can change several rows at once; the
        // listener gets the tapped item after all flags are final.
        adapter.notifyDataSetChanged()
        adapter.listener.onCitySelected(item)
    }

}
