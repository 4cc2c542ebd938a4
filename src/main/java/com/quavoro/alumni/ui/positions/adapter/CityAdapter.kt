package com.quavoro.alumni.ui.positions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.alumni.ui.positions.CityListSelectionCallback
import com.quavoro.alumni.ui.positions.adapter.vh.ContentViewHolder
import com.quavoro.alumni.ui.positions.adapter.vh.TitleViewHolder
import com.quavoro.baselibrary.db.city.CityAModel

/**
 * Sectioned list: position 0 is a title row showing cityModel.category, and positions 1..n show
 * cityModel.detail[position - 1]. selectedNames is only read here; selection changes are reported
 * through onItemSelected.
 */
class CityAdapter(
    val defSelectCityName: String,
    val cityModel: CityAModel,
    val selectedNames:HashSet<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CityListSelectionCallback? = null
    /**
     * Receives the state the clicked city should take (the opposite of its current membership in
     * selectedNames), the group name and the city, and answers whether the change is allowed.
     */
    var onItemSelected: ((Boolean, String, String) -> Boolean)? = null
    override fun getItemCount(): Int {
        return 1+cityModel.detail.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.titleView.text = cityModel.category
        } else if (holder is ContentViewHolder) {
            val index = position - 1
            if (index >= 0) {
                val cityName = cityModel.detail[index]
                val selected = selectedNames.contains(cityName)
                holder.binding.rootView.text = cityName
                holder.binding.rootView.isSelected = selected
                holder.itemView.setOnClickListener {
                    // The position is read at click time rather than captured at bind, so a row
                    // that moved after binding still reports its own city. The title row and
                    // NO_POSITION both give a negative index and are ignored.
                    val clickedIndex = holder.bindingAdapterPosition - 1
                    if (clickedIndex < 0) return@setOnClickListener
                    val clickedName = cityModel.detail[clickedIndex]
                    val select = !selectedNames.contains(clickedName)
                    // A refused change leaves the selection as it is; an allowed one is applied,
                    // redrawn and reported to the popup's listener.
                    if (onItemSelected?.invoke(select, cityModel.category, clickedName) == false) return@setOnClickListener
                    if (select) selectedNames.add(clickedName) else selectedNames.remove(clickedName)
                    notifyItemChanged(clickedIndex + 1, BINDING)
                    listener?.invoke(select, cityModel.category, clickedName, clickedIndex)
                }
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
        // No payload means a full rebind. A BINDING payload refreshes only the selected flag and
        // keeps the text and click listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (obj in payloads) {
                // This payload only refreshes the selection state
                if (BINDING == obj) {
                    if (holder is ContentViewHolder) {
                        val index = position - 1
                        if(index<0) continue
                        val cityName  =cityModel.detail[index]
                        holder.binding.rootView.isSelected = selectedNames.contains(cityName)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(position){
            0 -> TITLE
            else -> CONTENT
        }
    }
    companion object{
        const val CONTENT = 2
        const val TITLE = 1
        const val BINDING = 10
    }
}
