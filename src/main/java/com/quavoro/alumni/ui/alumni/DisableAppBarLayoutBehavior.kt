/*
 * An app bar behaviour that gates both dragging and nested scrolling behind one mutable flag. The
 * flag is off by default, so the bar stays fixed until the flag is set.
 */
package com.quavoro.alumni.ui.alumni

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class DisableAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout.Behavior(context, attrs) {

    var dragEnabled = false

    init {
        setDragCallback(object : DragCallback() {
            // The flag is read on each drag attempt, so changing dragEnabled takes effect without
            // rebuilding the behaviour.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = dragEnabled
        })
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // When disabled, the parent behaviour is not consulted, so scrolling content neither
        // collapses nor expands the bar.
        return dragEnabled && super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }
}
