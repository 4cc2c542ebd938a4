package com.quavoro.community.ui.letterdetail.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * While the list is animating and has more than three items, paints a white
 * rectangle, inset 20dp from the left and right edges, with thin grey vertical
 * lines along both sides.
 */
internal class WhiteBgItemDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Kept between draw calls, so the bottom edge can follow the last item after it scrolls away.
     */
    private var lastView: View? = null

    private val backgroundPaint = Paint().apply { color = Color.WHITE }

    /**
     * Half of 1dp; at a density of 3, 1dp is 3px, so each side line is 1.5px wide.
     */
    private val dividerWidth: Float = 1.dpToPxFloat(context) / 2f

    private val dividerPaint = Paint().apply {
        color = 0xFFE1E1E1.toInt()
        strokeWidth = dividerWidth
    }

    private val scratch = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (!parent.isAnimating) {
            // Forget the cached last item once the list is no longer animating.
            lastView = null
            return
        }

        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val itemCount = parent.layoutManager?.itemCount
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // Nothing is drawn for three items or fewer, or when no layout manager is set.
        if (itemCount == null || itemCount <= 3) return

        scratch.left = 20.dpToPx(parent)
        scratch.right = parent.measuredWidth - 20.dpToPx(parent)
        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)

        // Top: bottom edge of the item at position 1 while it may be on screen,
        // relative to the parent's top; otherwise 0.
        scratch.top = if (first == 0 || first == 1) {
            // Example: item 1 at screen y 300 and 200 tall, with the parent at screen y 100, gives
            // a top of 400.
            val loc = IntArray(2)
            layoutManager.findViewByPosition(1)?.let { child ->
                child.getLocationOnScreen(loc)
                loc[1] + child.height - parentLoc[1]
            } ?: 0
        } else 0

        // Bottom: top edge of the last item when it is visible (and remember it);
        // otherwise the top edge of the remembered item, or the full height when
        // there is none or it is no longer placed on screen.
        scratch.bottom = if (last == itemCount - 1) {
            val loc = IntArray(2)
            val child = layoutManager.findViewByPosition(last)
            child?.getLocationOnScreen(loc)
            // A null child is stored too, so later frames fall back to the full height.
            lastView = child
            loc[1] - parentLoc[1]
        } else {
            lastView?.let { cached ->
                val loc = IntArray(2)
                cached.getLocationOnScreen(loc)
                val cachedTop = loc[1]
                if (cachedTop == 0) parent.measuredHeight else cachedTop - parentLoc[1]
            } ?: parent.measuredHeight
        }

        c.drawRect(scratch, backgroundPaint)
        // Each line is moved half its stroke inward so the whole stroke stays inside the white
        // rectangle.
        c.drawLine(
            scratch.left.toFloat() + dividerWidth / 2f,
            scratch.top.toFloat(),
            scratch.left.toFloat() + dividerWidth / 2f,
            scratch.bottom.toFloat(),
            dividerPaint
        )
        c.drawLine(
            scratch.right.toFloat() - dividerWidth / 2f,
            scratch.top.toFloat(),
            scratch.right.toFloat() - dividerWidth / 2f,
            scratch.bottom.toFloat(),
            dividerPaint
        )
    }
}
