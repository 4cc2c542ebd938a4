/*
 * Supplies a MagicIndicator CommonNavigator with one bold, color-fading title per entry in titles
 * and a short rounded line indicator. Both lateinit fields must be set before the navigator asks
 * for the count or for title views, or that access throws UninitializedPropertyAccessException.
 * Tapping a title passes the view and its index to selectListener, and the adapter itself switches
 * no page.
 */
package com.quavoro.job.ui.wiki

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

internal class TabAdapter : CommonNavigatorAdapter() {
    /**
     * Its size gives the tab count, and its order gives the tab order.
     */
    lateinit var titles: ArrayList<String>
    lateinit var selectListener: TabSelectListener

    /**
     * Keeps the index a title view was built for, and reads selectListener only at click time, so
     * assigning a new listener later applies to existing tabs.
     */
    private inner class OnClickListenerImpl(private val index: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            selectListener.invoke(view, index)
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at lineWidth instead of the width of the title.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = context.dpToPxFloat(22f)
            lineHeight = context.dpToPxFloat(3.5f)
            roundRadius = context.dpToPxFloat(2f)
            // Only one color is given, so the line keeps the same color on every tab.
            setColors(0xFF2684FF.toInt())
            // Different start and end interpolators move the line's two ends at different rates
            // during a swipe, so it stretches and then shrinks.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.2f)
            yOffset = 10.dpToPxFloat(context)
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = titles[index]
            normalColor = 0xFF9B9B9B.toInt()
            selectedColor = 0xFF292929.toInt()
            // The size is converted from dp and set in px, so it follows screen density but not
            // the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.dpToPxFloat(context))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setOnClickListener(OnClickListenerImpl(index))
            // Outer edges get 15dp and inner edges 12dp: with 3 titles, index 0 pads 15/12, index
            // 1 pads 12/12 and index 2 pads 12/15; a single title matches branch 0 first, so its
            // right padding is 12.
            when (index) {
                0 -> setPadding(15.dpToPx(context), 8.dpToPx(context), 12.dpToPx(context), 15.dpToPx(context))
                titles.size - 1 -> setPadding(12.dpToPx(context), 8.dpToPx(context), 15.dpToPx(context), 15.dpToPx(context))
                else -> setPadding(12.dpToPx(context), 8.dpToPx(context), 12.dpToPx(context), 15.dpToPx(context))
            }
        }
    }
}
