/*
 * Extends the color-transition title view. The selected title is set to 16 dp text and deselected
 * ones to 15 dp, on top of the color changes it inherits.
 */
package com.quavoro.question.ui.home.widget

import android.content.Context
import android.util.TypedValue
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {


    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // super runs first so the inherited color change still applies. The dp value is converted
        // to pixels because the size is passed as COMPLEX_UNIT_PX.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(16, this))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(15, this))
    }
}
