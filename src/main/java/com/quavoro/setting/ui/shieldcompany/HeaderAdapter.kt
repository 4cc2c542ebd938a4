/*
 * Supplies one fixed header row inflated from set_item_shield_header. It carries no data, so
 * binding only checks the holder type.
 */
package com.quavoro.setting.ui.shieldcompany

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.setting.R

class HeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.set_item_shield_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Always one row, so in a concatenated list the header takes exactly one slot.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderViewHolder
    }
}
