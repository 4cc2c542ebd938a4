/*
 * Shows a city-picking list of header rows, one positioning row and city rows, and keeps track of
 * which cities are highlighted as selected. Callers fill items directly, then call selectCity,
 * deselectCity or markLocationFailed. These change selectedCities or the positioning entry and
 * redraw only the rows affected. Binding reads items and selectedCities every time, so a row's
 * look comes from those two at bind time. Clicks on positioning and city rows go, with the clicked
 * entry, to the callback set by setClickListener; header rows get no click handling.
 */
package com.quavoro.resume.ui.choosecity.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeItemChooseCityBinding
import com.quavoro.resume.databinding.ResumeItemChooseCityGroupBinding
import com.quavoro.resume.databinding.ResumeItemChooseCityPositioningBinding
import com.quavoro.resume.ui.choosecity.ChooseCityVM

/**
 * Receives the clicked row view and the entry from items at that row, which is a Positioning or
 * any non-header entry.
 */
private typealias CityListCallback = (View, Any) -> Unit

class CityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder inflates its own layout without attaching it to parent and binds it once, so the
     * binding field is reused on every rebind.
     */
    class PositioningItemVH(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.resume_item_choose_city_positioning, parent, false)
    ) {
        val binding = ResumeItemChooseCityPositioningBinding.bind(itemView)
    }

    class GroupVH(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.resume_item_choose_city_group, parent, false)
    ) {
        val binding = ResumeItemChooseCityGroupBinding.bind(itemView)
    }

    class ItemVH(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.resume_item_choose_city, parent, false)
    ) {
        val binding = ResumeItemChooseCityBinding.bind(itemView)
    }

    /**
     * Starts with a header and a positioning placeholder whose positioned flag is false, so that
     * row stays disabled until a located entry replaces it. selectCity finds entries by equals, so
     * a City placed here must equal the value later passed in.
     */
    val items = arrayListOf<Any>(
        ChooseCityVM.LocationType.Group("定位城市"),
        ChooseCityVM.LocationType.Positioning("定位中", false)
    )

    /**
     * After selectCity it holds only the chosen city; deselectCity removes entries by name.
     */
    val selectedCities = HashSet<ChooseCityVM.LocationType.City>(4)

    private var clickListener: CityListCallback? = null

    fun setClickListener(listener: CityListCallback) {
        clickListener = listener
    }

    /**
     * Replaces the positioning entry with a new one carrying the failure text and positioned
     * false, which keeps the row disabled; with no positioning entry nothing happens.
     */
    fun markLocationFailed() {
        val index = items.indexOfFirst { it is ChooseCityVM.LocationType.Positioning }
        if (index > -1) {
            items[index] = ChooseCityVM.LocationType.Positioning("定位失败", false)
            notifyItemChanged(index)
        }
    }

    /**
     * Does nothing unless bean is in items. Otherwise every previously selected city is removed
     * and its row redrawn before the new one is added, so one city row ends up selected; e.g. with
     * A selected, selectCity(B) redraws A plain, then B bold, then the positioning row.
     */
    fun selectCity(bean: ChooseCityVM.LocationType.City) {
        val index = items.indexOf(bean)
        if (index > -1) {
            // Removing through the iterator is required, since removing from a HashSet while
            // looping over it any other way throws a concurrent modification error.
            val iterator = selectedCities.iterator()
            while (iterator.hasNext()){
                val item = iterator.next()
                iterator.remove()
                notifyItemChanged(items.indexOf(item), false)
            }
            selectedCities += bean
            notifyItemChanged(index, true)
            // The Positioning row's highlight depends on selectedCities by name, so it is redrawn too.
            val positioningIndex = items.indexOfFirst { it is ChooseCityVM.LocationType.Positioning }
            if (positioningIndex != -1) {
                notifyItemChanged(positioningIndex, false)
            }
        }
    }

    /**
     * Scans every row and clears any selected City whose name matches. The positioning row is
     * redrawn only if its own name equals cityName, unlike in selectCity, where it is redrawn
     * whatever its name.
     */
    fun deselectCity(cityName: String) {
        for (index in items.indices) {
            val current = items[index]
            // Reset for each row, so the positioning redraw follows only a row that was actually
            // deselected.
            var isTargetFound = false
            if (current is ChooseCityVM.LocationType.City) {
                if (current.name == cityName &&
                    selectedCities.remove(current)
                ) {
                    isTargetFound = true
                    notifyItemChanged(index, false)
                }
            }
            if (isTargetFound) {
                val positioningIndex = items.indexOfFirst { ele ->
                    ele is ChooseCityVM.LocationType.Positioning && ele.name == cityName
                }
                if (positioningIndex != -1) {
                    notifyItemChanged(positioningIndex, false)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * These codes must match the branches in onCreateViewHolder: 0 header, 1 positioning, 2
     * anything else.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ChooseCityVM.LocationType.Group -> 0
            is ChooseCityVM.LocationType.Positioning -> 1
            else -> 2
        }
    }

    /**
     * Listeners are attached once here rather than on bind and look up the entry at click time
     * through bindingAdapterPosition, so they follow rows that move or change.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return GroupVH(parent)
            }

            1 -> {
                return PositioningItemVH(parent).apply {
                    itemView.onClick {
                        clickListener?.invoke(it, items[bindingAdapterPosition])
                    }
                }
            }
        }
        return ItemVH(parent).apply {
            itemView.onClick {
                clickListener?.invoke(it, items[bindingAdapterPosition])
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemVH -> {
                val bean = items.getOrNull(position)
                if (bean is ChooseCityVM.LocationType.City) {
                    val binding = holder.binding
                    binding.secondCity.text = bean.name
                    // Uses City equality, so the row is bold only if an equal City value is in
                    // selectedCities.
                    holder.itemView.isSelected = bean in selectedCities
                    if (holder.itemView.isSelected) {
                        binding.secondCity.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        binding.secondCity.typeface = Typeface.DEFAULT
                    }
                    return
                }
            }

            is GroupVH -> {
                val bean = items.getOrNull(position)
                if (bean != null) {
                    holder.binding.groupTitle.text = (bean as ChooseCityVM.LocationType.Group).name
                }
            }

            is PositioningItemVH -> {
                val positioning = items.getOrNull(position)
                if (positioning is ChooseCityVM.LocationType.Positioning) {
                    val binding = holder.binding
                    binding.currentCity.text = positioning.name
                    // An unresolved positioning row is disabled; its highlight is matched by name
                    // because the entry is a Positioning, not a City.
                    holder.itemView.isEnabled = positioning.positioned
                    // Highlighted when the located city is also one of the selected cities
                    val isSelected = selectedCities.any { c -> c.name == positioning.name }
                    holder.itemView.isSelected = isSelected
                    if (holder.itemView.isSelected) {
                        binding.currentCity.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        binding.currentCity.typeface = Typeface.DEFAULT
                    }
                }

            }
        }

    }

    /**
     * Payloads sent by selectCity and deselectCity are ignored, and every partial update falls
     * back to a full bind, which reads all state from items and selectedCities.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        onBindViewHolder(holder, position)
    }

}
