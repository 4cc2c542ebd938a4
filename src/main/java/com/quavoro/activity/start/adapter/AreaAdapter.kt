/*
 * Backs a RecyclerView whose items mix group header objects with region option objects, telling
 * them apart by runtime type at each position. getItemViewType maps headers to 0 and everything
 * else to 1, and onCreateViewHolder builds the matching holder. Only region rows get a click
 * listener, and it hands the tapped option to regionSelectCallback. The caller replaces items; the
 * adapter never calls a notify method itself.
 */
package com.quavoro.activity.start.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.activity.databinding.ItemRegionBinding
import com.quavoro.activity.databinding.ItemRegionGroupBinding
import com.quavoro.activity.start.AreaSelectCallback
import com.quavoro.activity.start.ChooseAreaActivity
import com.quavoro.activity.start.RegionResponse

/**
 * Renders a flat list where each ChooseAreaActivity.GroupBean is a group header and each RegionResponse.OptionsBean is a
 * selectable region row.
 */
class AreaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Group headers (ChooseAreaActivity.GroupBean) mixed with region entries (RegionResponse.OptionsBean)
    var items: List<Any> = emptyList()

    /**
     * Nullable; until it is set, taps on region rows are dropped by the safe call in the click
     * listener.
     */
    var regionSelectCallback: AreaSelectCallback? = null

    fun setRegionSelectCallback(regionSelectCallback: (RegionResponse.OptionsBean) -> Unit) {
        this.regionSelectCallback = regionSelectCallback as AreaSelectCallback
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a header, including an unexpected type, gets type 1, so
        // onBindViewHolder has to tolerate a mismatch.
        return if (items[position] is ChooseAreaActivity.GroupBean) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            GroupVH(parent)
        } else {
            ItemVH(parent).apply {
                // The position is read when the click happens, not when the holder is created, so
                // a recycled or moved row reports its current item. NO_POSITION (-1) makes
                // getOrNull return null, and the click is ignored.
                itemView.onClick {
                    val item =
                        items.getOrNull(bindingAdapterPosition) ?: return@onClick
                    if (item is RegionResponse.OptionsBean) {
                        regionSelectCallback?.invoke(item)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupVH -> {
                // Another item yields null, which clears the header text instead of throwing.
                val groupName = (items.getOrNull(position) as? ChooseAreaActivity.GroupBean)?.name
                // When groupName is null, the header shows no text.
                holder.binding.textView.text = groupName
            }

            is ItemVH -> {
                // A wrong type or an out-of-range position returns without touching the row's
                // views.
                val region = items.getOrNull(position) as? RegionResponse.OptionsBean ?: return
                // The English label comes first and the label follows in full-width parentheses.
                // For example, enlabel "Japan" and label "JP" give "Japan（JP）".
                holder.binding.firstText.text = "${region.enlabel}（${region.label}）"
                holder.binding.secondText.text = region.code
            }
        }
    }

    class GroupVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        ItemRegionGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
        /**
         * bind looks up the children again from the inflated root; the binding object created by
         * inflate is not kept.
         */
        val binding: ItemRegionGroupBinding = ItemRegionGroupBinding.bind(itemView)
    }

    class ItemVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        ItemRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
        val binding: ItemRegionBinding = ItemRegionBinding.bind(itemView)

    }
}
