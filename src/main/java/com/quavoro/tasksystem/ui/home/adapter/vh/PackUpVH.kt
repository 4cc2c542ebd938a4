/*
 * Holds the row that expands or collapses a list section: it inflates the pack-up layout, looks up
 * the title container, label and arrow, and keeps one animator on the arrow. setExpanded switches
 * the label and turns the arrow to 180 degrees when expanded or back to 0 when collapsed, either
 * animated or set at once.
 */
package com.quavoro.tasksystem.ui.home.adapter.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tasksystem.R

class PackUpVH(group: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(R.layout.task_item_home_packup, group, false)) {

    val titleLayout: LinearLayout = itemView.findViewById(R.id.titleLayout)
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val arrowIcon: ImageView = itemView.findViewById(R.id.arrowIcon)

    /**
     * Built once per holder, so every animated toggle reuses the same 200 ms decelerating animator
     * and only the target rotation changes per call.
     */
    val arrowAnimator: ViewPropertyAnimatorCompat = ViewCompat.animate(arrowIcon).apply {
        setDuration(200L)
        setInterpolator(DecelerateInterpolator(1.2f))
    }

    fun setExpanded(expanded: Boolean, animated: Boolean) {
        if (expanded) {
            titleText.text = "收起"

            if (animated) {
                arrowAnimator.rotation(180f)
                arrowAnimator.start()
            } else {
                arrowIcon.rotation = 180f
            }
        } else {
            titleText.text = "展开"

            if (animated) {
                arrowAnimator.rotation(0f)
                arrowAnimator.start()

            } else {
                arrowIcon.rotation = 0f
            }
        }
    }
}
