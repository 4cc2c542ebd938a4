/*
 * Provides a shape-backed tab title for a MagicIndicator navigator that changes fill, stroke, text
 * colour and weight only on select and deselect.
 */
package com.quavoro.tv.ui.little.company

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet

import com.quavoro.shape.widget.ShapeTextView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("ViewConstructor")
class CompanyPagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ShapeTextView(context, attrs, defStyleAttr), IPagerTitleView {
    /**
     * A selected tab gets a white fill with blue text and a matching blue stroke, so its outline
     * stands out.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        helper.setNormalFillColor(Color.WHITE)
        setTextColor(0xFF2684FF.toInt())
        helper.strokeColor = 0xFF2684FF.toInt()
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * Fill and stroke share one light grey, so an unselected tab shows no visible border.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        helper.setNormalFillColor(0xFFF2F4F7.toInt())
        setTextColor(0xFF999999.toInt())
        helper.strokeColor = 0xFFF2F4F7.toInt()
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Left empty, so the style changes all at once rather than blending while the pager scrolls.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
