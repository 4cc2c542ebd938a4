/*
 * Lists one filter section: an optional dotted-line row, a title row, then one toggleable row per
 * string in items. With showDottedLine the order is line, title, options; without it, title,
 * options. Tapping an option flips its selected look and adds or removes the string in
 * selectedOptions, the same set that binding reads, so the set passed in collects the choices.
 */
package com.quavoro.job.ui.home.recommend.popup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemFilterContentNewBinding
import com.quavoro.job.databinding.JobItemFilterTitleBinding
import com.quavoro.ktutils.view.onClick

class SecondaryClassificationAdapter(
    val title: String,
    val subtitle: String,

    val sectionId: Int,
    val category: String,
    val selectedOptions: HashSet<String>,
    val showDottedLine: Boolean,
    val options: MutableList<String>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var items = listOf<String>()
    class OptionVH private constructor(val binding: JobItemFilterContentNewBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(JobItemFilterContentNewBinding.inflate(LayoutInflater.from(group.context), group, false))
    }
    class TitleVH private constructor(val binding: JobItemFilterTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(JobItemFilterTitleBinding.inflate(LayoutInflater.from(group.context), group, false))
    }
    class DottedLineVH(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Header rows come on top of the options: 3 items give 5 rows with the dotted line and 4
     * without.
     */
    override fun getItemCount(): Int {
        return if (showDottedLine){
            items.size + 2
        }else{
            items.size + 1
        }
    }

    /**
     * Type 3 is the dotted line, 2 the title and 1 an option; onCreateViewHolder builds holders
     * from these same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showDottedLine){
            when(position){
                0 -> 3
                1 -> 2
                else -> 1
            }
        }else{
            when(position){
                0 -> 2
                else -> 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionVH){
            // Skips the header rows: with the dotted line, position 4 shows items[2].
            val index= if (showDottedLine) 2 else 1
            items.getOrNull(position - index)?.let { value ->
                holder.binding.contentText.text = value
                holder.binding.contentText.isSelected = selectedOptions.contains(value)
            }
        } else if (holder is TitleVH){
            holder.binding.titleText.tag = sectionId
            holder.binding.titleText.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1 -> {
                OptionVH(parent).also { holder ->
                    holder.itemView.onClick {
                        callbackItemClick(holder.bindingAdapterPosition, holder)
                    }
                }
            }
            2 -> {
                TitleVH(parent)
            }
            3 -> {
                DottedLineVH(LayoutInflater.from(parent.context).inflate(R.layout.job_item_dotted_line, parent,false))
            }
            else -> throw Throwable("list not find type")
        }
    }
    /**
     * Turns the adapter position into an item index by dropping one for the dotted line, then one
     * for the title: position 3 with the line gives items[1]. A position of -1 yields no item, so
     * the tap is ignored.
     */
    private fun callbackItemClick(index: Int, holder: OptionVH){
        var newIndex=index
        if (showDottedLine) newIndex -= 1
        items.getOrNull(newIndex - 1)?.let {
            // The view is flipped in place rather than rebound; because selectedOptions is a set,
            // two rows with the same text share one entry.
            holder.binding.contentText.isSelected = !holder.binding.contentText.isSelected

            if (holder.binding.contentText.isSelected) {
                selectedOptions.add(it)
            } else {
                selectedOptions.remove(it)
            }
        }
    }
    companion object{

    }

}
