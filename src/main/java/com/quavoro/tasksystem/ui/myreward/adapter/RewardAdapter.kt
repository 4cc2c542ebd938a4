/*
 * Shows a paged list that mixes date header rows (String items) with reward rows (RewardModel
 * items). getItemViewType picks type 0 or 1 from each item's class, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills in its text. Click handlers are attached once, when
 * each reward holder is created. Differ lets paging match old and new items of the same kind.
 */
package com.quavoro.tasksystem.ui.myreward.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.ui.myreward.MyRewardActionListener
import com.quavoro.tasksystem.ui.myreward.adapter.vh.DateItemVH
import com.quavoro.tasksystem.ui.myreward.adapter.vh.RewardItemVH
import tasksystem.reward.clickAction
import tasksystem.reward.clickListener

class RewardAdapter : PagingDataAdapter<Any,RecyclerView.ViewHolder>(Differ()) {

    @JvmField
    var itemClickListener : MyRewardActionListener? = null
    @JvmField
    var itemActionListener : MyRewardActionListener? = null

    /**
     * The argument is cast unchecked, so a function that is not a MyRewardActionListener throws
     * ClassCastException here.
     */
    fun setItemActionListener(listener: Function1<*, *>) {
        this.itemActionListener = listener as MyRewardActionListener
    }

    fun setItemClickListener(listener: MyRewardActionListener) {
        this.itemClickListener = listener
    }

    /**
     * Every String is a date header (0); anything else, such as a RewardModel, gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is String){
            0
        }else{
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders that have not loaded yet are null and are not bound.
        val item = getItem(position) ?: return
        if (holder is DateItemVH) {
            holder.dateText.text = (item as? String)
        }else if (holder is RewardItemVH){
            (item as? RewardModel)?.let { model ->
                holder.binding.run {
                    rewardCount.text = model.taskName
                    rewardName.text = model.rewardName
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0){
            DateItemVH(parent)
        }else{
            // Handlers receive the holder itself and the clicked view, so they are not tied to the
            // item bound at creation time.
            RewardItemVH(parent).apply {
                // 0: icon click, 1: whole item click
                binding.rewardIcon.onClick { clickListener(this, it) }
                binding.root.onClick { clickAction(this, it) }
            }
        }

    /**
     * Items of different classes never match, so a header is never treated as the same item as a
     * reward row.
     */
    class Differ: DiffUtil.ItemCallback<Any>(){
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else if (oldItem is RewardModel && newItem is RewardModel){
                // Two rewards with the same taskId count as one item, whose content is then
                // compared with RewardModel's equals.
                oldItem.taskId == newItem.taskId
            }else{
                false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is String && newItem is String) {
                oldItem == newItem
            } else if (oldItem is RewardModel && newItem is RewardModel){
                oldItem == newItem
            }else{
                false
            }
        }
    }
}
