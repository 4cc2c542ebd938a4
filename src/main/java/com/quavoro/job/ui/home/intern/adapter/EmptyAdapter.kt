/*
 * Shows a single row that displays either an empty state or an error message, kept in the type and
 * errorMessage fields. showEmpty and showError change the state and refresh that one row.
 */
package com.quavoro.job.ui.home.intern.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.ui.common.vh.EmptyVH

class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var type: EmptyVH.Type = EmptyVH.Type.EMPTY
    var errorMessage: String? = null

    /**
     * The count never depends on data, so this adapter always shows exactly one row.
     */
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmptyVH).setText(type, errorMessage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyVH(parent)
    }

    fun showEmpty() {
        type = EmptyVH.Type.EMPTY
        errorMessage = null
        // The payload tells RecyclerView this is a partial change, so it can rebind the existing
        // holder in place.
        notifyItemChanged(0, "empty")
    }

    fun showError(errorMessage: String?) {
        this.type = EmptyVH.Type.ERROR
        this.errorMessage = errorMessage
        notifyItemChanged(0, "err")
    }
}
