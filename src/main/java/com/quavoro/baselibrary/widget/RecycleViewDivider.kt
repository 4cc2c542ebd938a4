/*
 * Item decoration that reserves dividerSize pixels after each item and paints that gap in the
 * given color. HORIZONTAL adds space below each item and draws full-width bars under the visible
 * children; VERTICAL adds space to the right and draws full-height bars beside them.
 * getItemOffsets makes the room that onDraw then fills.
 */
package com.quavoro.baselibrary.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView

class RecycleViewDivider(
    @DividerMode private val orientation: Int,
    private val dividerSize: Int,
    private val color: Int
): RecyclerView.ItemDecoration() {

    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DividerMode

    /**
     * Built on first use from the constructor color; a fill style is enough because onDraw paints
     * only solid rectangles.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 1、填充样式
            style = Paint.Style.FILL
            // 3、设置颜色
            color = this@RecycleViewDivider.color
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        when (orientation) {
            HORIZONTAL -> {
                outRect.set(0, 0, 0, dividerSize)
            }
            VERTICAL -> {
                outRect.set(0, 0, dividerSize,0)
            }
            else -> {
                val columnCount = 0;
                val currentPos = parent.getChildAdapterPosition(view)  // item position
                val column = currentPos % columnCount;  // item column
                outRect.left = column * dividerSize / columnCount;  // column * (divider * (column / spanCount)) / spanCount
                outRect.right = dividerSize - (column + 1) * dividerSize / columnCount; //divider - (column + 1) * (divider /spanCount)
                if (currentPos >= columnCount){
                    outRect.top = dividerSize;  // item top
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        when (orientation) {
            VERTICAL -> {
                // A color of 0 is fully transparent, so nothing is drawn, but the gap from
                // getItemOffsets is still reserved.
                if (paint.color == 0) return
                val dividerTop = parent.paddingTop
                val dividerBottom = parent.measuredHeight - parent.paddingBottom
                // Stops before the last visible child, so no bar follows it; with no children the
                // range is empty.
                for (i in 0 until (parent.childCount - 1)) {
                    val child = parent.getChildAt(i)
                    val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                    // The bar starts at the child's right edge plus its right margin and spans
                    // dividerSize, for example right 300, margin 8 and size 2 give 308..310,
                    // running from top to bottom inside the parent's padding.
                    val dividerLeft = child.right + layoutParams.rightMargin
                    val dividerRight = dividerLeft + dividerSize
                    c.drawRect(dividerLeft.toFloat(), dividerTop.toFloat(), dividerRight.toFloat(), dividerBottom.toFloat(), paint)
                }
            }
            HORIZONTAL -> {
                if (paint.color == 0) return
                val dividerLeft = parent.paddingLeft
                val dividerRight = parent.measuredWidth - parent.paddingRight
                for (i in 0 until (parent.childCount - 1)) {
                    val child = parent.getChildAt(i)
                    val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                    // The bar starts below the child's bottom margin, for example bottom 500,
                    // margin 4 and size 2 give 504..506, running across the width inside the
                    // parent's padding.
                    val dividerTop = child.bottom + layoutParams.bottomMargin
                    val dividerBottom = dividerTop + dividerSize
                    c.drawRect(dividerLeft.toFloat(), dividerTop.toFloat(), dividerRight.toFloat(), dividerBottom.toFloat(), paint)
                }
            }
        }
    }

    /**
     * Values allowed by DividerMode; onDraw draws nothing for any other orientation.
     */
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

}
