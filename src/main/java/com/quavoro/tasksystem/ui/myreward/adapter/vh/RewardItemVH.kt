/*
 * Holds a reward row through its TaskItemRewardBinding, which RewardAdapter uses to set text and
 * attach clicks.
 */
package com.quavoro.tasksystem.ui.myreward.adapter.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskItemRewardBinding

/**
 *  ItemVH （日期/item 分组显示用）
 */
class RewardItemVH private constructor(val binding: TaskItemRewardBinding): RecyclerView.ViewHolder(binding.root){
    /**
     * Inflates task_item_reward unattached, then binds the generated binding to that root.
     */
    constructor(parent: ViewGroup):this(TaskItemRewardBinding.bind(OutlinedHelpers.inflate(parent, R.layout.task_item_reward, parent, false)))

}
