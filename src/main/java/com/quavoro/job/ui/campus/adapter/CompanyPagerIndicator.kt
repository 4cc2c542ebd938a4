/*
 * Draws the tab indicator for a MagicIndicator common navigator: a stroked rounded rectangle
 * around the selected tab's content, with a badge image centered above it. The navigator first
 * hands over tab bounds through onPositionDataProvide. Scroll callbacks then interpolate the
 * rectangle between the current and next tab and request a redraw, and onDraw paints from that
 * rectangle. Until bounds arrive, scrolling is ignored and the rectangle stays empty.
 */
package com.quavoro.job.ui.campus.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.quavoro.baselibrary.R
import com.quavoro.ktutils.KtUtilCode
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CompanyPagerIndicator(context: Context) : View(context), IPagerIndicator {

    /**
     * Tab content bounds from the navigator; null or empty means no layout has been provided yet.
     */
    private var positionDataList: List<PositionData>? = null

    private val verticalPadding = KtUtilCode.getContext().resources.displayMetrics.density * 0.0f
    private val horizontalPadding = KtUtilCode.getContext().resources.displayMetrics.density * 0.0f
    private val fillColor = ContextCompat.getColor(context, R.color.indicatorFill)

    /**
     * Corner radius of four density-independent pixels, used for both axes.
     */
    private var roundRadius = 4 * KtUtilCode.getContext().resources.displayMetrics.density

    /**
     * Decodes the badge drawable into a new bitmap on every call and throws if the resource cannot
     * be loaded.
     */
    private fun getBitmap(): Bitmap {
        return AppCompatResources.getDrawable(context, com.quavoro.job.R.drawable.indicatorBadge)!!.toBitmap()
    }

    /**
     * Both edges use linear interpolation, so they move together at the scroll's pace; different
     * curves on each side would stretch the rectangle mid-swipe.
     */
    private val rightInterpolator: Interpolator = LinearInterpolator()
    private val leftInterpolator: Interpolator = LinearInterpolator()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()

    init {
        paint.style = Paint.Style.STROKE
        // One-dp stroke; onDraw also uses half of it to lift the badge clear of the outline.
        paint.strokeWidth = 1 * KtUtilCode.getContext().resources.displayMetrics.density
    }

    override fun onPositionDataProvide(dataList: MutableList<PositionData>) {
        positionDataList = dataList
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * positionOffset runs from 0 to 1 as the pager moves from the current tab toward the next one.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isNullOrEmpty()) {
            return
        }

        val current =
            FragmentContainerHelper.getImitativePositionData(positionDataList, position)
        val next =
            FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1)

        // Example: current left 100, next left 200 and offset 0.5 give left 150.
        indicatorRect.left =
            current.mContentLeft - horizontalPadding + (next.mContentLeft - current.mContentLeft) * leftInterpolator.getInterpolation(
                positionOffset
            )
        // Top and bottom follow only the current tab, so the height does not animate.
        indicatorRect.top = current.mContentTop - verticalPadding

        indicatorRect.right =
            current.mContentRight + horizontalPadding + (next.mContentRight - current.mContentRight) * rightInterpolator.getInterpolation(
                positionOffset
            )

        indicatorRect.bottom = current.mContentBottom + verticalPadding
        invalidate()


    }

    override fun onPageSelected(position: Int) {
        // A zero offset snaps the rectangle onto the selected tab.
        onPageScrolled(position, 0F, 0)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = fillColor
        canvas.drawRoundRect(
            indicatorRect, roundRadius, roundRadius, paint
        )

        // 绘制徽章
        val badgeBitmap = getBitmap()
        // The x value centers the badge over the rectangle, and the y value puts the badge's
        // bottom edge half a stroke above the top edge, just outside the outline.
        canvas.drawBitmap(
            badgeBitmap,

            indicatorRect.left + (indicatorRect.right - indicatorRect.left - getBitmap().width) / 2,
            indicatorRect.top - getBitmap().height - paint.strokeWidth / 2,
            paint
        )
    }
}
