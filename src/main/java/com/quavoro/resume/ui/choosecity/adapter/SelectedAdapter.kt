/*
 * Holds the ordered names of the cities picked so far and shows each as one row; tapping a row
 * passes its view and name to the listener. addCity keeps the two exclusive names in its check
 * from sharing the list with any other name, clearing the list before appending when needed.
 * setItems replaces everything with a full refresh, while addCity and removeCity send per-row
 * notifications.
 */
package com.quavoro.resume.ui.choosecity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemCitySelectedBinding

private typealias ChooseCityActionHandler = (View, String) -> Unit

class SelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Example: with items ["A","B"], addCity("全国") removes rows 0..1, then inserts "全国" at 0. A
     * later addCity("C") clears "全国" the same way before appending. There is no duplicate check,
     * so the same name can be appended twice.
     */
    fun addCity(cityName: String) {
        // "全国" and "海外" cannot be combined with other selections
        if (cityName == "全国" || cityName == "海外") {
            val removed = items.size
            items.clear()
            notifyItemRangeRemoved(0, removed)
        } else {
            val target = items.find { current -> current == "全国" || current == "海外" }
            if (target != null) {
                val removed = items.size
                items.clear()
                notifyItemRangeRemoved(0, removed)
            }
        }
        // Reported after any clearing, so the new name sits at the last index, which is 0 when the
        // list was just cleared.
        items += cityName
        notifyItemRangeInserted(items.size - 1, 1)
    }

    fun containsCity(cityName: String?): Boolean = cityName in items

    fun hasItems(): Boolean {
        return items.isNotEmpty()
    }

    // items is the backing list itself, so changes made through it skip the adapter notifications.

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first match; an absent name is ignored.
     */
    fun removeCity(cityName: String) {
        val index = items.indexOf(cityName)
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    private var listener: ChooseCityActionHandler? = null

    /**
     * An index in this list is the row position that click handlers read through
     * bindingAdapterPosition.
     */
    val items = arrayListOf<String>()


    fun setListener(callback: ChooseCityActionHandler) {
        listener = callback
    }

    override fun getItemCount(): Int = items.size

    /**
     * The listener is read at click time, so setListener still takes effect after holders exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(parent).apply {
            itemView.onClick { view ->
                listener?.invoke(view, items[bindingAdapterPosition])
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only VH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val cityName = items.getOrNull(position)
        if (cityName != null) {
            vh.binding.cityText.text = cityName
        }
    }

    class VH(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.resume_item_city_selected, parent, false)
    ) {
        val binding = ResumeItemCitySelectedBinding.bind(itemView)
    }
}
