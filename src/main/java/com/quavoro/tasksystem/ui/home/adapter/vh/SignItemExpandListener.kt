package com.quavoro.tasksystem.ui.home.adapter.vh

import android.view.View
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tasksystem.model.TaskModel

/**
 * The sign task row's hint and arrow: they fold its details open or shut (the branch of
 * app.click.handlers.ViewClickDispatcher that served this row, moved here).
 */
class SignItemExpandListener(private val vh: TaskSignItemVH, private val task: TaskModel.Task) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sequential ordering runs the bounds change before the fade-in. Each takes 200
        // ms, so the whole animation lasts about 400 ms.
        val transition = TransitionSet().apply {
            setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.IN))
            setDuration(200L)
            setInterpolator(vh.decelerateInterpolator)
        }
        // This must run before the visibility change so the transition captures the
        // starting layout.
        TransitionManager.beginDelayedTransition(vh.recyclerView, transition)

        val binding = vh.binding
        // The state read before toggling decides both the arrow rotation and the event:
        // task_1000027 on collapse, task_1000026 on expand.
        val isVisible = binding.linearContainer.visibility == View.VISIBLE
        binding.linearContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
        // Collapsing turns the arrow back, expanding flips it over
        ViewCompat.animate(binding.statusIcon).apply {
            setDuration(200L)
            setInterpolator(vh.decelerateInterpolator)
            rotation(if (isVisible) 0.0f else 180.0f)
            start()
        }
        DAHelper.addEvent("wdrw", "Task", if (isVisible) "task_1000027" else "task_1000026", task.taskId)
    }
}
