/*
 * Shows a single status row that switches between an empty layout and an error layout. Callers
 * pick the mode with showEmpty or showError. These store the state in the adapter's fields and
 * then refresh position 0, and onBindViewHolder reads those fields to decide which layout is
 * visible.
 */
package com.quavoro.message.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.message.databinding.MsgItemHomeStatusBinding

class StatusAdapter : RecyclerView.Adapter<StatusAdapter.StatusVH>() {

    enum class Status {
        EMPTY, ERROR
    }

    var status: Status = Status.EMPTY
    var errorText: String? = null

    class StatusVH(val binding: MsgItemHomeStatusBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusVH {
        val binding = MsgItemHomeStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusVH(binding)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, so position 0 is the only position the show methods
        // need to refresh.
        return 1
    }

    override fun onBindViewHolder(holder: StatusVH, position: Int) {
        when (status) {
            Status.EMPTY -> {
                holder.binding.leftLayout.visibility = View.VISIBLE
                holder.binding.rightLayout.visibility = View.GONE
            }

            Status.ERROR -> {
                holder.binding.leftLayout.visibility = View.GONE
                holder.binding.rightLayout.visibility = View.VISIBLE
                // A null error text falls back to a fixed default message.
                holder.binding.statusText.text = errorText ?: "出错了..."
            }
        }
    }

    fun showEmpty() {
        status = Status.EMPTY
        notifyItemChanged(0)
    }

    fun showError(errorText: String?) {
        this.status = Status.ERROR
        this.errorText = errorText
        notifyItemChanged(0)
    }
}
