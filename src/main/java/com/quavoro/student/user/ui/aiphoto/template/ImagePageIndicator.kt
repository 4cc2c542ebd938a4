/*
 * Draws a rounded outline around the selected tab of a CommonNavigator. The navigator first hands
 * over tab positions through onPositionDataListProvide. onPageSelected then turns the selected
 * entry into indicatorRect and redraws, and onDraw strokes that rectangle. Until the first
 * selection, indicatorRect keeps its default zero bounds.
 */
package com.quavoro.student.user.ui.aiphoto.template

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class ImagePageIndicator(context: Context) : View(context), IPagerIndicator {

    private val verticalPadding = dpToPxFloat(2, this)
    private val horizontalPadding = dpToPxFloat(2, this)
    private val indicatorColor = 0xFF44EA9D.toInt()
    /**
     * The same radius is used for both corner axes in onDraw.
     */
    private val cornerRadius = dpToPxFloat(14, this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorRect = RectF()

    /**
     * This stays null until onPositionDataListProvide supplies the list. The callbacks below do
     * nothing while it is null or empty.
     */
    private var positionDataList: ArrayList<PositionData>? = null

    init {
        // Stroke style draws only the outline, 1.5dp wide, so the tab image under it stays
        // visible.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPxFloat(1.5f)
    }

    /**
     * The scroll offset is ignored and the last rectangle is redrawn, so the frame moves only when
     * onPageSelected runs.
     */
    override fun onPageScrolled(offset: Float, position: Int) {
        if (positionDataList.isNullOrEmpty()) return
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        if (positionDataList.isNullOrEmpty()) return
        val data = FragmentContainerHelper.getImitativePositionData(position, positionDataList)
        // Frame the selected tab, expanded by the padding on each side
        indicatorRect.apply {
            // At density 2 the padding is 4px, so content spanning x 10 to 110 gives left 6 and
            // right 114.
            left = data.contentLeft - horizontalPadding
            top = data.contentTop - verticalPadding
            right = data.contentRight + horizontalPadding
            bottom = data.contentBottom + verticalPadding
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The color is set on each draw before stroking the rectangle.
        paint.color = indicatorColor
        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, paint)
    }

    override fun onPositionDataListProvide(dataList: ArrayList<PositionData>) {
        positionDataList = dataList
    }
}
