/*
 * Row holding an expand/collapse toggle: a label that reads 收起 or 展开 and an arrow icon turned to
 * 180 or 0 degrees. The turn happens either at once or through one shared animator that init sets
 * up. Callers report the current state through updateExpandState and show or hide the whole toggle
 * with setExpandVisible.
 */
package com.quavoro.tv.ui.playback.vh

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.tv.R

class PackUpVH(parent: ViewGroup) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(parent, R.layout.playback_pack_up, parent, false)
) {

    val expandLayout: LinearLayout = itemView.findViewById(R.id.expandLayout)
    val toggleText: TextView = itemView.findViewById(R.id.toggleText)
    private val arrowIcon: ImageView = itemView.findViewById(R.id.arrowIcon)

    /**
     * One animator is reused for every animated turn; rotation() sets an absolute target angle, so
     * repeating the same state leaves the arrow where it is.
     */
    private val arrowAnimator: ViewPropertyAnimatorCompat = ViewCompat.animate(arrowIcon)

    init {
        arrowAnimator.setDuration(200)
        arrowAnimator.setInterpolator(DecelerateInterpolator(1.2F))
    }

    /**
     * 更新收起/展开状态
     */
    fun updateExpandState(isExpand: Boolean, withAnim: Boolean) {
        if (isExpand) {
            toggleText.text = "收起"
            if (withAnim) {
                arrowAnimator.rotation(180f)
                arrowAnimator.start()
            } else {
                // Without animation the arrow jumps straight to its end angle.
                arrowIcon.rotation = 180f
            }
        } else {
            toggleText.text = "展开"
            if (withAnim) {
                arrowAnimator.rotation(0f)
                arrowAnimator.start()
            } else {
                arrowIcon.rotation = 0f
            }
        }
    }

    fun setExpandVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden toggle takes no space in the row.
        expandLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
