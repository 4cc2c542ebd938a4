/*
 * Paints rounded white cards with a thin grey outline behind groups of push-setting rows, plus
 * divider lines inside groups. onDraw walks the visible children top to bottom and adds their
 * visible heights into a running y. It uses each row's type in pushSettingInfo to open a card
 * after a type 0 row and to close it where the group ends. Dividers are queued during the walk and
 * drawn last, so they sit above the card fills.
 */
package com.quavoro.setting.ui.push

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPxFloat

class PartItemDecoration(
    activity: PushSettingActivity,
    private val pushSettingInfo: ArrayList<PushSettingAdapter.PushSettingInfo>
) : RecyclerView.ItemDecoration() {
    private val cornerRadius = 9.dpToPxFloat(activity)
    private val fillPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        color = 0xFFEEEEEE.toInt()
        strokeWidth = 1.dpToPxFloat(activity) / 2f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val cardRect = RectF().apply {
        left = 15.dpToPxFloat(activity)
        // The card spans the full screen width minus a 15 dp inset on each side, measured from the
        // system display rather than from the parent.
        right = Resources.getSystem().displayMetrics.widthPixels - left
    }
    /**
     * Screen y of the parent on the first draw; a value of 0 counts as not yet set, so it is
     * captured again.
     */
    private var originY: Int = 0
    private val visibleRect = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val location = intArrayOf(0, 0)
        parent.getLocationOnScreen(location)
        if (originY == 0) {
            originY = location[1]
        }
        var startY = 0
        var endY = 0
        // If the parent has moved up on screen since the first draw, the running y starts at that
        // distance to add back the part out of view, e.g. origin 200 and now 120 gives 80; at or
        // below the origin it starts at 0.
        var offsetY = if(location[1] > originY) 0 else originY - location[1]
        val dividerLines: ArrayList<Pair<Float, Float>> = arrayListOf()
        parent.children.forEachIndexed { index, view ->
            //判断每个卡片是否可见
            val yOffset = visibleRect.apply {
                view.getLocalVisibleRect(this)
            }
            if (yOffset.bottom > 0) {
                // Only children with some visible part count. If the first child has a top margin,
                // its height is its bottom plus its bottom margin, which covers the space above
                // it; every other child uses its visible height plus both margins.
                val itemHeight = if(index == 0 && ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) > 0) view.bottom + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                else yOffset.bottom - yOffset.top + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                offsetY += itemHeight
                var viewPos = parent.getChildAdapterPosition(view)
                val left = cornerRadius
                if (viewPos >= 0 && viewPos < pushSettingInfo.size){
                    when(pushSettingInfo[viewPos].type) {
                        0 -> {
                            // A type 0 row heads a group, so the next card starts just below it;
                            // endY is cleared so that no card is drawn until the group closes.
                            startY = offsetY
                            endY = 0
                        }
                        1, 2, 3 -> {
                            if (index == 0) {
                                // If the top visible child is already inside a card, the card
                                // starts above the canvas: visible 30 and measured 50 gives -20. A
                                // further corner radius is taken off unless the row before is a
                                // header, so no rounded top appears partway through a card.
                                startY =
                                    when(pushSettingInfo[viewPos - 1].type){
                                        0 -> itemHeight - view.measuredHeight
                                        else -> itemHeight - view.measuredHeight - left.toInt()
                                    }
                            }
                            // For the last visible child, the card ends at the row's full bottom
                            // if the group ends here. Otherwise it ends one corner radius below
                            // the running y, so the bottom corners stay off-screen.
                            if (index == parent.childCount - 1) {
                                viewPos++
                                endY = if(viewPos >= pushSettingInfo.size || pushSettingInfo[viewPos].type == 0) {
                                    offsetY - itemHeight + (view.measuredHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                                }
                                else left.toInt() + offsetY
                            } else {
                                // A middle row closes the card when the next row is a header, e.g.
                                // a header ending at 40, then rows of 50 and 50 gives a card from
                                // 40 to 140. Otherwise types 2 and 3 queue a divider at this row's
                                // bottom, starting 30 dp or 39 dp from the left.
                                if (viewPos + 1 < pushSettingInfo.size && pushSettingInfo[viewPos + 1].type == 0) {
                                    endY = offsetY
                                } else when(pushSettingInfo[viewPos].type) {
                                    2 -> {
                                        dividerLines.add(Pair(parent.dpToPxFloat(30), offsetY.toFloat()))
                                    }
                                    3 -> {
                                        dividerLines.add(Pair(parent.dpToPxFloat(39), offsetY.toFloat()))
                                    }
                                }
                            }
                        }
                    }
                }
                if (endY != 0) {
                    cardRect.apply {
                        top = startY.toFloat()
                        bottom = endY.toFloat()
                    }
                    c.drawRoundRect(cardRect, left, left, fillPaint)
                    c.drawRoundRect(cardRect, left, left, strokePaint)
                }
            }
        }
        dividerLines.forEach {
            c.drawLine(
                it.component1(),
                it.component2(),
                Resources.getSystem().displayMetrics.widthPixels - parent.dpToPxFloat(15),
                it.component2(),
                strokePaint
            )
        }
    }
}
