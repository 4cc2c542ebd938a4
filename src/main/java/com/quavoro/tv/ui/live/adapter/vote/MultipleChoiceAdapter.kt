/*
 * Multi-select vote list. Selection is kept as a set of option ids apart from the option objects.
 * Each click toggles that option's id in the set, redraws that row and calls the listener with no
 * arguments. Binding marks a row selected when its id is in the set, so ids stay selected even if
 * options is replaced.
 */
package com.quavoro.tv.ui.live.adapter.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.databinding.TvItemLiveVoteBinding
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.ui.home.tv.TvHomeSwitchCallback

/**
 * 多选适配器
 */
class MultipleChoiceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var options: List<IMVoteMessage.Option> = emptyList()
    var selectionListener: (TvHomeSwitchCallback)? = null
    /**
     * Ids of the currently chosen options; empty means nothing is selected.
     */
    val selectedIds = HashSet<Any>()

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val item = options[position]
        val binding = holder.binding
        binding.text.text = item.content
        binding.text.isSelected = selectedIds.contains(item.id)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = VH(TvItemLiveVoteBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.itemView.setOnClickListener {
            // getOrNull drops clicks when the position is -1 or past the end of the list.
            val option = options.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            val id = option.id
            val pre = selectedIds.contains(id)
            if (!pre) {
                selectedIds += id
            } else {
                selectedIds -= id
            }
            notifyItemChanged(holder.bindingAdapterPosition)
            // The listener gets no arguments, so callers read selectedIds themselves.
            selectionListener?.invoke()
        }
        return holder
    }

    class VH(val binding: TvItemLiveVoteBinding) : RecyclerView.ViewHolder(binding.text)
}
