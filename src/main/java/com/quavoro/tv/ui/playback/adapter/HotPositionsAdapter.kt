/*
 * Shows a title row at position 0, then the hot positions in the differ's current list, then a
 * pack-up row at the end. AsyncListDiffer works out list changes, and HomeListUpdateCallback
 * shifts each reported index by one to skip the title row. The full list lives in items, while the
 * pack-up row submits either all of items or its first three. Rows bind from items by position,
 * which matches what is displayed only while the differ's list is a prefix of items. Changing
 * items alone refreshes nothing; the row count follows only differ.currentList.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.model.HotIntern
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.vh.PackUpVH
import com.quavoro.tv.ui.playback.vh.TitleVH

class HotPositionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is an inner class so its click listener can read the adapter's items and clickHandler.
     */
    inner class RvExpandableViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        val titleText: TextView = rootView.findViewById(R.id.tvTitle)
        val subtitleText: TextView = rootView.findViewById(R.id.tvSubTitle)
        val countText: TextView = rootView.findViewById(R.id.tvHottest)
        val arrowView: View = rootView.findViewById(R.id.ib_Arrow)

        val toggleView: View = rootView.findViewById(R.id.toggle)

        init {
            toggleView.onClick {
                // the first adapter position is the title row
                val position = bindingAdapterPosition
                // The check also rejects NO_POSITION (-1), which is reported while the holder is
                // detached or its removal is pending.
                if (position > 0) {
                    clickHandler?.invoke(items[position - 1].id.toString())
                }
            }
        }
    }

    /**
     * Items match by id, and a row counts as unchanged only when the whole item is equal.
     */
    inner class Differ : DiffUtil.ItemCallback<HotIntern>() {
        override fun areItemsTheSame(oldItem: HotIntern, newItem: HotIntern): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HotIntern, newItem: HotIntern): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Each differ index is offset by one for the title row; for example, inserting 3 items at 0
     * notifies positions 1 to 3.
     */
    inner class HomeListUpdateCallback(private val adapter: HotPositionsAdapter) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position + 1, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position + 1, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position + 1, count, payload)
        }
    }

    var title: String? = null
    val items = arrayListOf<HotIntern>()
    /**
     * The diff runs off the main thread, and its results reach the callback on the main thread.
     */
    val differ = AsyncListDiffer(HomeListUpdateCallback(this), AsyncDifferConfig.Builder(Differ()).build())
    var expanded = false
    var clickHandler: PlaybackEventHandler? = null

    /**
     * With 3 items shown, position 0 is the title (type 0), 1 to 3 are items (type 2) and 4 is the
     * pack-up row (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 0
            position <= differ.currentList.size -> 2
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        // The two extra rows are the title and the pack-up row, so an empty list still yields 2
        // rows.
        return differ.currentList.size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TitleVH(parent).apply {
                    titleText.text = "热招岗位"
                }
            }
            1 -> {
                PackUpVH(parent).apply {
                    expandLayout.setOnClickListener {
                        val adapter = this@HotPositionsAdapter
                        adapter.expanded = !adapter.expanded
                        updateExpandState(adapter.expanded, true)
                        // Both branches submit a fresh copy, so later changes to items do not
                        // alter a list the differ is still diffing.
                        adapter.differ.submitList(if (adapter.expanded) adapter.items.toList() else adapter.items.take(3))
                    }
                }
            }
            2 -> LayoutInflater.from(parent.context).inflate(R.layout.adapter_hot_positions_list, parent, false)
                .let { RvExpandableViewHolder(it) }
            else -> object : RecyclerView.ViewHolder(parent) {

            }
        }
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        when (rawHolder) {
            is TitleVH -> {
            }
            is RvExpandableViewHolder -> {
                // The index is shifted by one for the title row, so position 1 binds items[0].
                val item = items[position - 1]
                rawHolder.subtitleText.text = item.title
                rawHolder.titleText.text = item.subtitle
                rawHolder.countText.visibility = if (item.isHot) View.VISIBLE else View.GONE
                // The arrow is hidden only on the first item row.
                rawHolder.arrowView.visibility = if (position == 1) View.GONE else View.VISIBLE
            }
            is PackUpVH -> {
                // The expand control appears only with more than three items; with three or fewer,
                // collapsing to three would change nothing.
                if (items.size > 3) {
                    rawHolder.setExpandVisible(true)
                    rawHolder.updateExpandState(expanded, false)
                } else {
                    rawHolder.setExpandVisible(false)
                }
            }
        }
    }

}
