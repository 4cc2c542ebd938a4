/*
 * Holds a date header row. It inflates task_item_reward_date without attaching it to the parent
 * and keeps the itemRewardDate text for RewardAdapter to fill.
 */
package com.quavoro.tasksystem.ui.myreward.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.tasksystem.R

/**
 *  ItemVH （日期/item 分组显示用）
 */
class DateItemVH(parent: ViewGroup): RecyclerView.ViewHolder(OutlinedHelpers.inflate(parent, R.layout.task_item_reward_date, parent, false)){
    val dateText: TextView = itemView.findViewById(R.id.itemRewardDate)
}
