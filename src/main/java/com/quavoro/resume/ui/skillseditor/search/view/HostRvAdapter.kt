/*
 * Adapter for the category column of the linkage view: each row shows one category title. The row
 * at selectedPosition is white and bold, the others share a grey fill, and the rows directly above
 * and below it get a 12dp rounded corner on the side facing it. Clicks report only the adapter
 * position through onItemClick, and the owner updates selectedPosition and refreshes.
 */
package com.quavoro.resume.ui.skillseditor.search.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeLinkageRvHostItemBinding
import com.quavoro.resume.model.ResumeSkillListItemRespnse

class HostRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the adapter is attached, because getItemCount reads it;
     * LinkageRecyclerview sets an empty list first.
     */
    lateinit var items: ArrayList<ResumeSkillListItemRespnse>
    var onItemClick: ((Int) -> Unit)? = null
    internal class MyViewHolder(val binding: ResumeLinkageRvHostItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ResumeLinkageRvHostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Index of the highlighted category; it starts at 0, so the first category is selected at the
     * start.
     */
    var selectedPosition = 0
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as MyViewHolder).apply {
            binding.apply {
                items[i].apply {
                    shapeView.isVisible = selectedPosition == i
                    titleView.text = category
                    with(rootView) {
                       // Example with selectedPosition 2: row 1 gets a rounded bottom-right
                       // corner, row 3 a rounded top-right corner, row 2 is white and bold, and
                       // the rest are flat grey. When selectedPosition is 0, the value -1 matches
                       // no row. Every branch sets fill and typeface again because a recycled
                       // holder keeps the style of its previous row.
                       when(i){
                           selectedPosition ->{
                               helper.setNormalFillColor(Color.WHITE)
                               helper.cornerRadius = 0f
                               titleView.typeface = Typeface.DEFAULT_BOLD
                           }
                           selectedPosition - 1 -> {
                               helper.setNormalFillColor(0xFFF2F4F7.toInt())
                               helper.setTopRightRadius(0f)
                               helper.setBottomRightRadius(12.dpToPxFloat(context))
                               titleView.typeface = Typeface.DEFAULT
                           }
                           selectedPosition + 1 -> {
                               helper.setNormalFillColor(0xFFF2F4F7.toInt())
                               helper.setBottomRightRadius(0f)
                               helper.setTopRightRadius(12.dpToPxFloat(context))
                               titleView.typeface = Typeface.DEFAULT
                           }
                           else -> {
                               helper.setNormalFillColor(0xFFF2F4F7.toInt())
                               helper.cornerRadius = 0f
                               titleView.typeface = Typeface.DEFAULT
                           }
                       }
                    }
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return MyViewHolder(parent).also { holder ->
            holder.itemView.onClick {
                val pos = holder.absoluteAdapterPosition
                onItemClick?.invoke(pos)
            }
        }
    }

}
