/*
 * Shows a single status row that switches between an empty state and an error message.
 */
package com.quavoro.job.ui.intern.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.ui.common.vh.EmptyVH
import com.quavoro.job.ui.common.vh.EmptyVH.Type

internal class EmptyAdapter : RecyclerView.Adapter<EmptyVH>() {

    private var message: String? = null
    private var type: Type = Type.EMPTY
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EmptyVH(parent)

    override fun onBindViewHolder(holder: EmptyVH, position: Int) {
        holder.setText(type, message)
    }

    override fun getItemCount() = 1

    fun showEmpty(){
        message = null
        type = Type.EMPTY
        // Rebinds only position 0 with a payload; showEmpty also clears any earlier error message.
        notifyItemChanged(0, "empty")
    }

    fun showError(message: String?){
        this.message = message
        type = Type.ERROR
        notifyItemChanged(0, "err")
    }
}
