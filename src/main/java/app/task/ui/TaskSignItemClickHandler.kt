/*
 * Turns clicks on a sign-in task row into TaskAdapter callbacks chosen by type: type 0 calls
 * onSignClaimClick, type 1 dispatches by sign status, other types call onSignRetryClick. Each path
 * resolves the task at the holder's bound position and ignores the click when unbound or when
 * getTaskAt returns null.
 */
package app.task.ui

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.ui.home.adapter.TaskAdapter
import com.quavoro.tasksystem.ui.home.adapter.vh.TaskSignItemVH

/**
 * Holds only the view holder, adapter and type; callbacks are read from the adapter at click time,
 * so listeners set later still apply.
 */
class TaskSignItemClickHandler(
    private val vh: TaskSignItemVH,
    private val adapter: TaskAdapter,
    private val type: Int
) : Function1<Any, Unit> {
    
    override fun invoke(view: Any) {
        when (type) {
            0 -> handleClaimCoinsClick()
            1 -> handleActionClick()
            else -> handleStateImgClick()
        }
    }
    
    private fun handleClaimCoinsClick() {
        if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = vh.bindingAdapterPosition
            val task = adapter.getTaskAt(position)
            if (task != null) {
                adapter.onSignClaimClick?.invoke(task)
            }
        }
    }
    
    private fun handleActionClick() {
        if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = vh.bindingAdapterPosition
            val task = adapter.getTaskAt(position)
            if (task != null) {
                // 按签到状态枚举的序号分发
                when (task.getSignStatus().ordinal) {
                    // Ordinal 2 maps to onSignInClick and 3 to onSignExtraClick; every other
                    // ordinal, including 0 and 1, falls to onSignActionClick, so reordering the
                    // enum changes routing.
                    2 -> {
                        adapter.onSignInClick?.invoke(task)
                    }
                    3 -> {
                        adapter.onSignExtraClick?.invoke(task)
                    }
                    else -> {
                        adapter.onSignActionClick?.invoke(task)
                    }
                }
            }
        }
    }
    
    private fun handleStateImgClick() {
        if (vh.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val position = vh.bindingAdapterPosition
            val task = adapter.getTaskAt(position)
            if (task != null) {
                adapter.onSignRetryClick?.invoke(task)
            }
        }
    }
}
