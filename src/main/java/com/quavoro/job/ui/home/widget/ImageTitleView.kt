/*
 * Shows an image as a pager tab title that grows to 1.25 times its size as it becomes selected and
 * shrinks back as it leaves, driven by the percentages the pager indicator passes in. Once
 * setImageWH has given the image's size, onMeasure sets the width from the image's aspect ratio at
 * the available height, so a new layout must be requested after setting it.
 */
package com.quavoro.job.ui.home.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * 图标页签
 */
class ImageTitleView(context: Context) : AppCompatImageView(context), IMeasurablePagerTitleView {

    private val selectedScale = 1.25f
    /**
     * Rounded to the nearest pixel; at density 3 the 10dp and 11dp paddings become 30 and 33 px.
     */
    private val topPadding = (resources.displayMetrics.density * 10 + 0.5f).toInt()
    private val leftPadding = (resources.displayMetrics.density * 11 + 0.5f).toInt()
    private val rightPadding = (11 * resources.displayMetrics.density + 0.5f).toInt()
    private val bottomPadding = (10 * resources.displayMetrics.density + 0.5f).toInt()

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    init {
        scaleType = ScaleType.FIT_CENTER
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Example: enterPercent 0.5 gives scale 1.125.
        this.scaleX = 1 + (selectedScale - 1) * enterPercent
        this.scaleY = 1 + (selectedScale - 1) * enterPercent
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        this.scaleX = selectedScale + (1 - selectedScale) * leavePercent
        this.scaleY = selectedScale + (1 - selectedScale) * leavePercent
    }

    override fun getContentBottom(): Int {
        return bottom
    }

    /**
     * Left and right both return the horizontal centre, so the content bounds have zero width at
     * the middle of the tab.
     */
    override fun getContentLeft(): Int {
        return width / 2 + left
    }

    override fun getContentRight(): Int {
        return width / 2 + left
    }

    override fun getContentTop(): Int {
        return top
    }

    /**
     * Measures normally until an image size is known. After that, the height minus vertical
     * padding sets the image height and the width becomes exact. Example: a 200×100 image in a 120
     * px height with 30 px padding each side leaves 60, so the width is 120 + 66 = 186.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (imageWidth == 0 && imageHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val height = MeasureSpec.getSize(heightMeasureSpec) - (topPadding + bottomPadding)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                    (imageWidth.toFloat() / imageHeight * height).toInt() + leftPadding + rightPadding,
                    MeasureSpec.EXACTLY
                ),
                heightMeasureSpec
            )
        }
    }

    fun setImageWH(width: Int, height: Int) {
        this.imageWidth = width
        this.imageHeight = height
    }
}
