/*
 * An AppBarLayout behavior that stops the bar from moving by drag or by nested scroll, so it stays
 * at its current offset.
 */
package com.quavoro.question.ui.answerdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * 禁用 AppBarLayout 的 滚动意图
 */
class DisableAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): AppBarLayout.Behavior(context, attrs) {

    init {
        // canDrag returning false ignores touch drags that start on the bar itself.
        setDragCallback(object : AppBarLayout.Behavior.DragCallback(){
            override fun canDrag(layout: AppBarLayout): Boolean {
                return false
            }
        })
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Declining nested scroll means scrolling content never passes its deltas to the bar.
        return false
    }
}
