/*
 * Supplies a MagicIndicator pager tab that shows only an image: the frame holds one ImageView
 * stretched to full height with wrapping width, and the selection and scroll callbacks are empty,
 * so the tab looks the same whether it is selected or not.
 */
package com.quavoro.job.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class JobImageTitleView(context: Context) : FrameLayout(context, null, 0), IMeasurablePagerTitleView {
    val imageView: ImageView = ImageView(context)
    override fun onDeselected(index: Int, totalCount: Int) {

    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {

    }

    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {

    }

    /**
     * Equals top plus the image's bottom; with bottom 180, height 80 and image bottom 60 it gives
     * 160.
     */
    override fun getContentBottom(): Int {
        return bottom - (height - imageView.bottom)
    }

    override fun getContentLeft(): Int {
        return left + imageView.left
    }

    override fun getContentRight(): Int {
        return right - (width - imageView.right)
    }

    override fun getContentTop(): Int {
        return top + imageView.top
    }


    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
