/*
 * Supplies the tabs and their indicator to a CommonNavigator. The count and each title view come
 * from titles. A click on a title goes through a TabClickListener to tabClickHandler with that
 * tab's index. The indicator is a white, stroked shape with 6dp rounded corners.
 */
package com.quavoro.message.ui.todayopportunity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.message.ui.todayopportunity.widge.TodayPagerTitleView
import com.quavoro.message.ui.todayopportunity.widge.TodayWrapPagerIndicator
import app.common.log.MiscHelpers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

internal  class TabAdapter : CommonNavigatorAdapter() {


    /**
     * Must be assigned before the navigator calls getCount, or the lateinit access throws.
     */
    internal lateinit var titles: ArrayList<String>
    /**
     * Receives the clicked view and its tab index. While it is null, clicks do nothing.
     */
    internal var tabClickHandler:Function2<View,Int,Unit>? = null

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return TodayWrapPagerIndicator(context).apply {
            paint.style = Paint.Style.STROKE   //设置描边画笔
            // One pixel times density is 1dp, so at density 3 the stroke is 3px.
            paint.strokeWidth = 1 * MiscHelpers.getDisplayMetrics2().density  //设置描边粗细


            fillColor = 0xFFffffff.toInt()

            roundRadius =  6.dpToPxFloat(context)
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TodayPagerTitleView(context).apply {
            text = titles[index]
            // Unselected titles are white at alpha 117 of 255, about 46% opaque.
            normalColor = Color.argb(117,255,255,255)
            selectedColor = 0xffffffff.toInt()

            // The size is set in raw pixels converted from 16dp, so it follows screen density but
            // not the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPxFloat(context))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Each title gets its own listener that carries its index.
            setOnClickListener(TabClickListener(this@TabAdapter,index))

            setPadding(10.dpToPx(context), 8.dpToPx(context), 10.dpToPx(context), 8.dpToPx(context))

        }

        return title
    }
}
