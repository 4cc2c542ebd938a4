/*
 * Shows a home task section in a RecyclerView as a title row, a run of task rows and a trailing
 * pack-up row that switches between the first four tasks and all of them. updateItems keeps the
 * full list in items and hands the differ either the whole list or its first four entries.
 * HomeListUpdateCallback shifts the differ's positions past the title row. View types 1 to 4 pick
 * title, pack-up, normal and sign holders, and click handlers are attached once per holder when it
 * is created. Expanding registers a one-shot listener that scrolls to the end once the longer list
 * is committed.
 */
package com.quavoro.tasksystem.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick
import app.task.ui.TaskAdapterRefreshTask
import app.task.ui.TaskNormalItemClickHandler
import app.task.ui.TaskSignItemClickHandler
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.ui.home.adapter.vh.PackUpVH
import com.quavoro.tasksystem.ui.home.adapter.vh.TaskNormalItemVH
import com.quavoro.tasksystem.ui.home.adapter.vh.TaskSignItemVH
import com.quavoro.tasksystem.ui.home.adapter.vh.TitleVH

class TaskAdapter(
    val title: String,
    val recyclerView: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses between the full list and a four-item prefix when there are more than four tasks; a
     * change only takes effect on the next updateItems call.
     */
    var isExpanded: Boolean = false

    var onTaskClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    var onSignActionClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    var onSignInClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    var onSignClaimClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    var onSignRetryClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    var onSignExtraClick: ((
        task: TaskModel.Task
    ) -> Unit)? = null

    /**
     * Always holds the full submitted list, while the differ's current list may be only its first
     * four entries.
     */
    private val items: ArrayList<TaskModel.Task> = arrayListOf()

    /**
     * Returns the live backing list, not a copy, so changes made through it skip the differ.
     */
    fun getItems() = items

    /**
     * The row index is position - 1, so the title row (index -1) and the pack-up row (index equal
     * to the list size) both yield null through getOrNull.
     */
    fun getTaskAt(position: Int): TaskModel.Task? {
        // position 0 is the title row
        val index = position - 1
        return differ.currentList.getOrNull(index)
    }

    /**
     * Diffs are computed off the main thread and reported through HomeListUpdateCallback, so every
     * notification is offset by one.
     */
    private val differ = AsyncListDiffer(
        HomeListUpdateCallback(this),
        AsyncDifferConfig.Builder(Differ()).build()
    )

    /**
     * Worked example: with 6 tasks collapsed, 4 are submitted and itemCount is 6; expanded, all 6
     * are submitted and itemCount is 8; with 3 or 4 tasks, all are submitted whatever isExpanded
     * is.
     */
    fun updateItems(list: List<TaskModel.Task>) {
        // items is replaced before submitting so the pack-up row binds against the new full size.
        items.clear()
        items.addAll(list)
        if (list.size > 4) {
            if (isExpanded) {
                differ.submitList(list, TaskAdapterRefreshTask(this, 0))
            } else {
                differ.submitList(list.take(4), TaskAdapterRefreshTask(this, 1))
            }
        } else {
            differ.submitList(list, TaskAdapterRefreshTask(this, 2))
        }
    }

    override fun getItemCount(): Int {
        // Adds the title and pack-up rows, so an empty list still gives 2 rows.
        return differ.currentList.size + 2
    }

    /**
     * With 4 displayed tasks, position 0 is type 1, positions 1 to 4 are type 3 or 4, and position
     * 5 is type 2; task types other than NORMAL and SIGN fall back to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 1
            position <= differ.currentList.size -> {
                when (differ.currentList[position - 1].getTaskTypeEnum()) {
                    TaskModel.Task.TaskType.NORMAL -> 3
                    TaskModel.Task.TaskType.SIGN -> 4
                    else -> {
                        3
                    }
                }
            }

            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleVH -> Unit
            is PackUpVH -> {
                // Checks the full items size rather than the displayed count, so the row stays
                // visible while collapsed and lets the user expand again.
                if (items.size > 4) {
                    holder.titleLayout.visibility = View.VISIBLE
                    holder.setExpanded(isExpanded, false)
                } else {
                    holder.titleLayout.visibility = View.GONE
                }
            }

            is TaskNormalItemVH -> {
                // Skips binding when the position no longer maps to a task in the current list.
                val task = getTaskAt(position) ?: return
                holder.binding.apply {
                    titleText.text = task.title
                    subtitleText.text = task.description
                    // The image URL is sized from the view's layout params, with 0 used for a
                    // dimension when the params are missing.
                    imageView.context.imageLoader.enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(
                                buildOssUrl(
                                    imageView.layoutParams?.width ?: 0,
                                    imageView.layoutParams?.height ?: 0,
                                    task.img
                                )
                            )
                            .target(imageView)
                            .build()
                    )

                    // The row's action label (去完成 / 领奖励 / 已领取) is its time text view.
                    val actionTextView = timeText
                    // The four states differ only in the selected, activated and enabled flags
                    // plus the label: pending is activated only, claimable is selected and
                    // activated, claimed has neither but stays enabled, and unknown is disabled.
                    when (task.getNormalStatus()) {
                        TaskModel.Task.NormalStatus.UNFINISH -> {
                            //去完成
                            actionTextView.isSelected = false
                            actionTextView.isActivated = true
                            actionTextView.isEnabled = true
                            actionTextView.text = "去完成"
                        }

                        TaskModel.Task.NormalStatus.UNRECEIVE -> {
                            //领奖励
                            actionTextView.isSelected = true
                            actionTextView.isActivated = true
                            actionTextView.isEnabled = true
                            actionTextView.text = "领奖励"
                        }

                        TaskModel.Task.NormalStatus.RECEIVED -> {
                            //已领取
                            actionTextView.isSelected = false
                            actionTextView.isActivated = false
                            actionTextView.isEnabled = true
                            actionTextView.text = "已领取"
                        }

                        TaskModel.Task.NormalStatus.UNKNOWN -> {
                            actionTextView.isSelected = false
                            actionTextView.isActivated = false
                            actionTextView.isEnabled = false
                            actionTextView.text = "未知"
                        }
                    }

                }
            }

            is TaskSignItemVH -> {
                val task = getTaskAt(position) ?: return
                holder.bindTask(task)
            }
        }

    }


    companion object

    /**
     * Rows are matched by taskId and compared by equals, so a task keeping its id but changing
     * fields produces a change notification rather than a remove and insert.
     */
    class Differ : DiffUtil.ItemCallback<TaskModel.Task>() {
        override fun areItemsTheSame(
            oldItem: TaskModel.Task,
            newItem: TaskModel.Task
        ): Boolean {
            return oldItem.taskId == newItem.taskId
        }

        override fun areContentsTheSame(
            oldItem: TaskModel.Task,
            newItem: TaskModel.Task
        ): Boolean {
            return oldItem == newItem
        }


    }

    // Shifts all positions by one to account for the title row
    class HomeListUpdateCallback(private val adapter: TaskAdapter) : ListUpdateCallback {
        /**
         * Expanding from 4 to 6 tasks reports an insert at 4 with count 2, which becomes adapter
         * positions 5 and 6 and pushes the pack-up row to 7.
         */
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(position + 1, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(position + 1, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition + 1, toPosition + 1)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position + 1, count, payload)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = when (viewType) {
        1 -> TitleVH(parent).apply {
            titleView.text = this@TaskAdapter.title
        }

        2 -> PackUpVH(parent).apply {
            // The pack-up click toggles isExpanded and resubmits the list.
            titleLayout.onClick {
                onItemClick(it, this)
            }
        }

        3 -> TaskNormalItemVH(parent).apply {
            // The whole row and its action label get separate handlers, told apart by the third
            // argument.
            itemView.onClick(TaskNormalItemClickHandler(this, this@TaskAdapter, 1))
            binding.timeText.onClick(TaskNormalItemClickHandler(this, this@TaskAdapter, 0))
        }

        4 -> TaskSignItemVH(parent, recyclerView).apply {
            // The sign row has three separate click targets, each given its own index.
            binding.actionText.onClick(TaskSignItemClickHandler(this, this@TaskAdapter, 0))
            binding.titleText.onClick(TaskSignItemClickHandler(this, this@TaskAdapter, 1))
            binding.rewardText.onClick(TaskSignItemClickHandler(this, this@TaskAdapter, 2))
        }

        else -> object : RecyclerView.ViewHolder(parent) {}
    }

    private fun onItemClick(view: View, packUpVH: PackUpVH) {
        // The flag is flipped first so that updateItems picks the matching branch.
        this.isExpanded = !this.isExpanded
        if (isExpanded) {
            // After expanding and once the new list is committed, scrolls toward the last row,
            // the pack-up row.
            differ.addListListener(object : AsyncListDiffer.ListListener<TaskModel.Task> {
                override fun onCurrentListChanged(
                    previousList: MutableList<TaskModel.Task>,
                    currentList: MutableList<TaskModel.Task>
                ) {
                    differ.removeListListener(this)
                    // Read after the commit, so itemCount - 1 is the new pack-up row.
                    val itemCount = itemCount
                    recyclerView.smoothScrollToPosition(itemCount - 1)
                }
            })
        }
        //恢复数据
        updateItems(items.toList())
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored and the row is fully rebound, so a change notification redraws the
        // whole row.
        onBindViewHolder(holder, position)
    }
}
