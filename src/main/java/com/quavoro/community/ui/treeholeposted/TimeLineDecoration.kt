package com.quavoro.community.ui.treeholeposted

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPxFloat

class TimeLineDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private var layoutManager: OffsetLinearLayoutManager? = null
    private lateinit var mAdapter: LetterContentAdapter
    /**
     * -1 means the anchor is not computed yet; it is retried on every draw until a value is found.
     */
    private var anchorOffset = -1

    private val lineWidth = context.dpToPxFloat(0.5f)
    private val dashSpacing = 3.dpToPxFloat(context)

    private val linePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(dashSpacing, dashSpacing), 0F)
            strokeWidth = lineWidth
            color = 0xFFD8DCDF.toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Lists with two or fewer items get no line.
        if (state.itemCount <= 2) return
        if (layoutManager == null) {
            layoutManager = parent.layoutManager as OffsetLinearLayoutManager
            val mergeAdapter: ConcatAdapter = parent.adapter as ConcatAdapter
            val adapters = mergeAdapter.adapters
            for (a in adapters) {
                if (a is LetterContentAdapter) {
                    mAdapter = a
                }
            }
        }
        // The anchor is the first child's height plus half the height of the first later
        // LinearLayout child. For example, 300px + 40/2 = 320px. If no such child is laid out yet,
        // it stays -1.
        if (anchorOffset == -1) {
            val postView = parent.getChildAt(0)
            var flagView: View? = null
            //获取传递过来的flagView
            for (i in 1 until parent.childCount) {
                if (parent.getChildAt(i) is LinearLayout) {
                    flagView = parent.getChildAt(i)
                    break
                }
            }
            anchorOffset = if (flagView != null) {
                //锚点的位置：flagView 高度取一半
                postView.height + flagView.height / 2
            } else {
                -1
            }
        }

        if (anchorOffset <= 0) return
        val layoutManager = layoutManager ?: return
        // The start moves up as content scrolls. Full dash periods are then removed until the
        // start sits within one period above the top. With dashSpacing 6px, -25 becomes -13 and
        // then -1, which keeps the dash pattern aligned while scrolling.
        var lineY = (anchorOffset - layoutManager.computeVerticalScrollOffset(state)).toFloat()
        // 将起点移回到一个虚线周期之内
        while (lineY <= -(dashSpacing * 2)) {
            lineY += dashSpacing * 2
        }
        val itemCount = mAdapter.itemCount //item的总数量
        var maxLinePos = itemCount - 1
        var type = -1
        var couponPos = 0
        // Scans backward for the last item of view type 3; couponPos is the position after it, or
        // 0 if none is found.
        while (maxLinePos > -1) {
            type = mAdapter.getItemViewType(maxLinePos)
            if (type == 3) {
                couponPos = maxLinePos + 1
                break
            }
            maxLinePos--
        }
        val lastVisiblePostion = layoutManager.findLastVisibleItemPosition()
        var lineEnd = c.height.toFloat()
        // Starting from the bottom of the last child, each child's height and vertical margins are
        // subtracted, moving upward. When the child at couponPos is reached, half its height is
        // added back, so the line ends at about the middle of that item.
        if (lastVisiblePostion >= couponPos) {
            val itemView = parent.getChildAt(parent.childCount - 1)
            //计算终点
            lineEnd = itemView.bottom.toFloat()
            var i = parent.childCount
            while (i > 0) {
                val itemView2 = parent.getChildAt(i - 1)
                val pos = parent.getChildAdapterPosition(itemView2)
                lineEnd -=
                    itemView2.height + ((itemView2.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0) + ((itemView2.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                        ?: 0)
                if (pos == couponPos) {
                    lineEnd += itemView2.height / 2
                    break
                }
                i--
            }
        }
        // Nothing is drawn when the computed end lies above the start.
        if (lineEnd < lineY) return
        c.drawLine(21.dpToPxFloat(parent), lineY, 21.dpToPxFloat(parent), lineEnd, linePaint)
    }

}
