/*
 * Inflates the filter content layout into the parent without attaching it, then wraps the row's
 * root TextView in a binding that callers use to fill the row.
 */
package com.quavoro.alumni.ui.positions.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlItemFilterContentBinding

class ContentViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.al_item_filter_content, parent, false)
) {
    val binding = AlItemFilterContentBinding(itemView as TextView)
}
