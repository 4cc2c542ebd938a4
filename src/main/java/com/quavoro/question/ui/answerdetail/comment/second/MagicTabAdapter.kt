/*
 * Supplies the tab strip of a MagicIndicator CommonNavigator: one title view per item and a
 * rounded white indicator that wraps the selected title. Tapping a title calls the
 * CommentContainerCallback with the tab index, which for a callback built with index 0 sets the
 * pager's current item.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** [CommonNavigator] 的适配器 */
class MagicTabAdapter(
    val items: List<String>,
    val positionCallback: CommentContainerCallback,
) : CommonNavigatorAdapter() {

    /**
     * A plain subclass of WrapPagerIndicator with no added behavior.
     */
    class CustomWrapPagerIndicator(context: Context) : WrapPagerIndicator(context)

    override fun getCount(): Int = items.size

    override fun getIndicator(context: Context): IPagerIndicator {
        return CustomWrapPagerIndicator(context).apply {
            // Paddings and radius are given in dp and converted to pixels.
            verticalPadding = dpToPx(4, this)
            horizontalPadding = dpToPx(8, this)
            fillColor = 0xFFFFFFFF.toInt()
            roundRadius = dpToPxFloat(40, this)
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = items[index]
            // Colors are ARGB values; the title blends from normal to selected color as the page
            // changes.
            normalColor = 0xFF9B9B9B.toInt()
            selectedColor = 0xFF424242.toInt()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            includeFontPadding = false
            setPadding(dpToPx(8, context), dpToPx(4, context), dpToPx(8, context), dpToPx(4, context))
            setOnClickListener { positionCallback(index) }
        }
    }
}
