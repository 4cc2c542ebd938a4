/*
 * A MagicIndicator pager title that swaps its whole text between two prebuilt spanned strings on
 * selection instead of animating colours. Enter and leave progress is ignored, so the change is
 * instant.
 */
package com.quavoro.job.ui.home.campus.widget

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class CampusCalendarPagerTitleView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs), IMeasurablePagerTitleView {

    /**
     * Both spans should be set before the navigator selects a tab, because applying a null one
     * clears the text.
     */
    var normalSp: SpannedString? = null
    var selectedSp: SpannedString? = null

    override fun onSelected(
        index: Int,
        totalCount: Int,
    ) {
        text = selectedSp
    }

    override fun onDeselected(
        index: Int,
        totalCount: Int,
    ) {
        text = normalSp
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean,
    ) {

    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean,
    ) {

    }

    override fun getContentLeft(): Int {
        return left
    }

    override fun getContentTop(): Int {
        return 0
    }

    /**
     * Left and right are in parent coordinates, so the indicator spans this title's horizontal
     * extent; left 120 and width 80 give 120 to 200.
     */
    override fun getContentRight(): Int {
        return left + width
    }

    override fun getContentBottom(): Int {
        return height
    }
}
