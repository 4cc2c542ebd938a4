/*
 * Supplies one placeholder row whose look follows the state field. Loading shows only the progress
 * view, Empty shows the no-blocked-companies text, and Error shows the text view cleared. setState
 * stores the state and refreshes row 0. Code that writes the field directly must call
 * notifyItemChanged(0) itself.
 */
package com.quavoro.setting.ui.shieldcompany

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.setting.databinding.SetItemShieldEmptyBinding

class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    sealed class State {
        /**
         * Error is a class, so each use makes a new instance, while the when below matches it by
         * type.
         */
        class Error : State()
        object Loading : State()
        object Empty : State()
    }

    class VH(val binding: SetItemShieldEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SetItemShieldEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    @JvmField
    var state: State? = null

    fun setState(state: State) {
        this.state = state
        // Row 0 is the only row, because getItemCount is fixed at 1.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        holder.binding.apply {
            when (state) {
                is State.Loading -> {
                    emptyText.isVisible = false
                    loadingView.isVisible = true
                }

                is State.Empty -> {
                    emptyText.isVisible = true
                    emptyText.text = "没有屏蔽任何公司~"
                    loadingView.isVisible = false
                }

                is State.Error -> {
                    emptyText.isVisible = true
                    emptyText.text = null
                    loadingView.isVisible = false
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
