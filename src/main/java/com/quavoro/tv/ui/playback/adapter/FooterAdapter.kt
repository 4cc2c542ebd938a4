/*
 * Supplies a single footer row inflated from a fixed layout and never bound, so the row shows only
 * what the layout itself contains.
 */
package com.quavoro.tv.ui.playback.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.ui.playback.vh.FooterVH

class FooterAdapter : RecyclerView.Adapter<FooterVH>() {

    /**
     * The count is always one, whatever data the screen holds.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterVH {
        val holder = FooterVH(LayoutInflater.from(parent.context).inflate(R.layout.tv_item_spot_in_progress_not_grabbed_item, parent, false))
        val tvMsg = holder.itemView.findViewById<TextView>(R.id.tvMsg)
        return holder
    }

    /**
     * Binding is empty because the row never changes after inflation.
     */
    override fun onBindViewHolder(holder: FooterVH, position: Int) {

    }

}
