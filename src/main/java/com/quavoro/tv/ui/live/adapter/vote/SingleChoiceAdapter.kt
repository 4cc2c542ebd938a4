/*
 * Single-select vote list. The choice is stored in each option's isCheckYn flag, and the adapter
 * changes that flag in place. A click clears every other checked option, then flips the clicked
 * one, redrawing each changed row and passing the adapter to the listener.
 */
package com.quavoro.tv.ui.live.adapter.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLiveVoteBinding
import com.quavoro.tv.model.IMVoteMessage

/**
 * 单选适配器
 */
class SingleChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for getItemCount. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var options: List<IMVoteMessage.Option>
    var selectionListener: ((SingleChoiceAdapter) -> Unit)? = null
    /**
     * While true, clicks change nothing.
     */
    var enabled: Boolean = false

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH

        val item = options[position]

        val binding = holder.binding
        binding.text.text = item.content
        binding.text.isSelected = item.isCheckYn

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = VH(TvItemLiveVoteBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.itemView.setOnClickListener {
            if (enabled) {
                // 已提交过不能修改
                return@setOnClickListener
            }
            val option = options.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            val wasChecked = option.isCheckYn
            // Example: A is checked and B is clicked, so A is cleared and row 0 redrawn, then B
            // becomes checked.
            options.forEachIndexed { index, other ->
                if (other !== option && other.isCheckYn) {
                    other.isCheckYn = false
                    notifyItemChanged(index)
                }
            }
            // Clicking the checked option again unchecks it, so zero selected options is possible.
            option.isCheckYn = !wasChecked
            notifyItemChanged(holder.bindingAdapterPosition)
            selectionListener?.invoke(this)
        }
        return holder
    }

    class VH(val binding: TvItemLiveVoteBinding) : RecyclerView.ViewHolder(binding.text)
}
