/*
 * Inflates the home section title row without attaching it to the parent and keeps its title text
 * view for the adapter to set.
 */
package com.quavoro.tasksystem.ui.home.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.R

class TitleVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.task_item_home_title, group, false)) {
    val titleView = itemView.findViewById<TextView>(R.id.titleView)
}
