/*
 * Inflates the normal home task row into the given parent without attaching it, and exposes its
 * generated view binding for the adapter to fill.
 */
package com.quavoro.tasksystem.ui.home.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskItemHomeNormalBinding

class TaskNormalItemVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.task_item_home_normal, group, false)) {
    val binding = TaskItemHomeNormalBinding.bind(itemView)
}
