/*
 * Shows a single-section multi-select filter list: position 0 is a title row showing title, and
 * positions 1..n show items[position - 1]. Tapping a row toggles that item in the caller's
 * selectedItems set, which is changed in place. The tapped row is then redrawn with a
 * selection-only payload, and the whole set is passed to onItemSelected.
 */
package com.quavoro.alumni.ui.positions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.ui.positions.adapter.vh.ContentViewHolder
import com.quavoro.alumni.ui.positions.adapter.vh.TitleViewHolder

class InternCompanyFilterAdapter(
    val key:String,
    val title:String,
    val items:List<String>,
    val selectedItems:HashSet<String>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the same selectedItems instance the adapter changes, after every toggle.
     */
    var onItemSelected: ((HashSet<String>) -> Unit)? = null
    override fun getItemCount(): Int {
        // The extra row is the title, so an empty items list still shows one row.
        return 1+items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is TitleViewHolder -> holder.titleView.text = title
            is ContentViewHolder -> {
                val index = position-1
                if(index<0) return
                val item = items[index]
                val selected = selectedItems.contains(item)
                holder.binding.rootView.run {
                    text = item
                    isSelected = selected
                }
                // A tap toggles membership: with selectedItems {A}, tapping A leaves {} and
                // tapping B gives {A, B}.
                holder.itemView.setOnClickListener { if (position < 0) return@setOnClickListener
                    val selectedItem = items[index]
                    if(selectedItems.contains(selectedItem)){
                        selectedItems.remove(selectedItem)
                    } else {
                        selectedItems.add(selectedItem)
                    }
                    // With this payload, the partial bind below only updates isSelected instead of
                    // rebinding text and the click listener.
                    notifyItemChanged(position, BINDING)
                    onItemSelected?.invoke(selectedItems) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            TITLE -> TitleViewHolder(parent)
            else -> ContentViewHolder(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind; otherwise each BINDING payload only refreshes
        // the selected state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (obj in payloads) {
                // This payload only refreshes the selection state
                if (BINDING == obj) {
                    if (holder is ContentViewHolder) {
                        val index = position - 1
                        if(index<0) continue
                        val item = items[index]
                        holder.binding.rootView.isSelected = selectedItems.contains(item)
                    }
                }
            }
        }
    }
    /**
     * Only position 0 is a title; every other position uses the content holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position){
            0 -> TITLE
            else -> CONTENT
        }
    }
    companion object{
        const val CONTENT = 20
        const val TITLE = 10
        const val BINDING = 10
    }
}
