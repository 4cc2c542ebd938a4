/*
 * Acts as a shape text view used as a pager title. It swaps its fill color and text color when it
 * is selected or deselected. Its enter and leave callbacks are empty, so the change happens at
 * once rather than blending while the pages scroll.
 */
package com.quavoro.question.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import com.quavoro.shape.widget.ShapeTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class PagerTitleView(context: Context, attrs: AttributeSet, defStyle: Int) : ShapeTextView(context, attrs, defStyle), IPagerTitleView {

    override fun onSelected(index: Int, totalCount: Int) {
        // helper belongs to ShapeTextView. Selecting and deselecting each set both fill and text
        // color, so neither state keeps colors from the other.
        helper.setNormalFillColor(0xFFF0F1F2.toInt())
        setTextColor(0xFF292929.toInt())
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        helper.setNormalFillColor(0xFFF7F7F8.toInt())
        setTextColor(0xFF9B9B9B.toInt())
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
