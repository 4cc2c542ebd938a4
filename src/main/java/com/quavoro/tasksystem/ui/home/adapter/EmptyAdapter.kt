/*
 * Single-row adapter for the empty state. setEmptyText stores the message and redraws the row.
 * Binding shows that message unless it is null or empty, in which case the layout's original text
 * is restored.
 */
package com.quavoro.tasksystem.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.databinding.TaskItemHomeEmptyBinding

class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var emptyText: String? = null

    fun setEmptyText(text: String?) {
        this.emptyText = text
        notifyDataSetChanged()
    }

    class VH(val binding: TaskItemHomeEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at inflation, before any bind, so the layout's own text can be put back after
         * emptyText is cleared.
         */
        val defaultText: CharSequence? = binding.emptyText.text
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmptyAdapter.VH).binding.let { binding ->
            if (!this.emptyText.isNullOrEmpty())
                binding.emptyText.text = this.emptyText
            else
                binding.emptyText.text = holder.defaultText
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VH(TaskItemHomeEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewType(position: Int): Int = 100

    override fun getItemCount(): Int = 1
}
