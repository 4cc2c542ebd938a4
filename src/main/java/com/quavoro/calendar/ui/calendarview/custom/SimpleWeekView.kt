/*
 * Draws each day cell of a week row: a rounded square behind a selected day, a small dot below it
 * for a day with a scheme, and the day number. All three drawing methods centre on x plus half of
 * mItemWidth and share the 30dp square size, so the dot, highlight and text line up.
 */
package com.quavoro.calendar.ui.calendarview.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import com.quavoro.calendar.ui.calendarview.Calendar
import com.quavoro.calendar.ui.calendarview.WeekView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat

/**
 * 精简的周视图
 */
@SuppressLint("ViewConstructor")
class SimpleWeekView(context: Context) : WeekView(context) {
    /**
     * Sizes are converted from dp to pixels once, at construction.
     */
    private val cornerRadius = dpToPx(6, context)
    private val rectSize = dpToPx(30, context)

    // Baseline of the day text, computed once from a single font metrics snapshot
    private val textY: Float = mTextPaint.fontMetrics.let { metrics ->
        dpToPxFloat(15, this) + ((metrics.bottom - metrics.top) / 2 + (mItemWidth - metrics.descent))
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        val cx = x + mItemWidth / 2
        // The dot sits 10dp below the square's bottom edge, with a 2dp radius.
        canvas.drawCircle(
            cx.toFloat(),
            y + rectSize + dpToPxFloat(10, this),
            dpToPxFloat(2, this),
            mSchemePaint
        )
    }

    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int
    ) {
        // Centres the square horizontally; with mItemWidth 100 and rectSize 80 pixels, left is x
        // plus 10.
        val left = x + (mItemWidth - rectSize) / 2
        val rect = RectF(
            left,
            y,
            left + rectSize,
            y + rectSize
        )
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), mSelectedPaint)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2

        // Only the paint differs: selected days use mSelectTextPaint, all others
        // mCurMonthTextPaint, at the same baseline.
        when {
            isSelected -> canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                textY,
                mSelectTextPaint
            )

            else -> canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                textY,
                mCurMonthTextPaint
            )
        }
    }
}
