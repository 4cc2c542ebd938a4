/*
 * Turns clicks on a normal task row into TaskAdapter callbacks: type 0 dispatches by the task's
 * normal status, other types call onTaskClick. Both paths look up the task at the holder's bound
 * position and do nothing if the holder is unbound or no task is found.
 */
package app.task.ui

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter
import com.quavoro.tasksystem.ui.home.adapter.vh.TaskNormalItemVH

/**
 * 普通任务项点击处理器
 */
class TaskNormalItemClickHandler(
    private val vh: TaskNormalItemVH,
    private val adapter: TaskAdapter,
    private val type: Int
) : Function1<Any, Unit> {
    
    override fun invoke(view: Any) {
        when (type) {
            0 -> handleTaskContainerClick()
            else -> handleActionClick()
        }
    }
    
    /**
     * 处理任务容器点击
     */
    private fun handleTaskContainerClick() {
        if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = vh.bindingAdapterPosition
            val task = adapter.getTaskAt(position)
            if (task != null) {
                // 按状态枚举的序号分发
                when (task.getNormalStatus().ordinal) {
                    // Ordinals above 2 match no branch and the click is ignored; reordering the
                    // status enum changes which callback runs.
                    0 -> {
                        adapter.onTaskClick?.invoke(task)
                    }
                    1 -> {
                        adapter.onSignInClick?.invoke(task)
                    }
                    2 -> {
                        adapter.onSignExtraClick?.invoke(task)
                    }
                }
            }
        }
    }
    
    /**
     * 处理操作点击
     */
    private fun handleActionClick() {
        if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = vh.bindingAdapterPosition
            val task = adapter.getTaskAt(position)
            if (task != null) {
                // Unlike type 0, this path ignores status and always uses onTaskClick.
                adapter.onTaskClick?.invoke(task)
            }
        }
    }
}
