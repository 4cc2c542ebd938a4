/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator from the same CalendarPagerData list
 * that the pages use. It makes one title view per entry and one WrapPagerIndicator fill. Each
 * title view gets two spanned strings, selectedSp and normalSp. Each string holds the entry's
 * title at the view's 16sp size, followed by its subtitle at 12sp, and the colors differ between
 * the two strings. Tab taps are passed on with their index to the listener set through
 * setOnTabClickListener.
 */
package com.quavoro.job.ui.campus.adapter

import android.content.Context
import android.graphics.Color
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.quavoro.job.model.CalendarPagerData
import com.quavoro.job.ui.campus.widget.CampusCalendarPagerTitleView
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.click
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class CalendarTabAdapter : CommonNavigatorAdapter() {
    var tabData = listOf<CalendarPagerData>()
    /**
     * This is null until setOnTabClickListener is called, so earlier taps are ignored by the safe
     * call.
     */
    private var click: ((View, Int) -> Unit)? = null
    override fun getCount(): Int = tabData.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return createTitleView(context, index)
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return WrapPagerIndicator(context).apply {
            fillColor = Color.parseColor("#E9F2FF")
            // With no rounding and no padding, the fill matches the title view's bounds as a plain
            // rectangle.
            roundRadius = 0f
            verticalPadding = 0
            horizontalPadding = 0
        }
    }

    /**
     * This replaces any earlier listener. Title views read this field at tap time, so views that
     * were already built use the new listener.
     */
    fun setOnTabClickListener(click: (View, Int) -> Unit) {
        this.click = click
    }

    private fun createTitleView(context: Context, index: Int): CampusCalendarPagerTitleView {
        return CampusCalendarPagerTitleView(context).apply {
            // Direct indexing needs index to be below tabData.size, or it throws.
            val data = tabData[index]
            textSize = 16f
            selectedSp = buildSpannedString {
                // Colors are ARGB ints written as negative hex literals.
                color(-0xd97b01) {
                    append(data.title + " ")
                }
                // The 12sp size is turned into pixels with the application's display metrics, not
                // with the context passed in. The trailing space on the title separates it from
                // the subtitle.
                inSpans(
                    AbsoluteSizeSpan(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            KtUtilCode.getApp().resources.displayMetrics
                        ).toInt()
                    )
                ) {
                    color(-0x6d3e01) {
                        append(data.subTitle)
                    }
                }
            }
            // Built the same way as selectedSp, and differs from it only in the two colors.
            normalSp = buildSpannedString {
                color(-0xd6d6d7) {
                    append(data.title + " ")
                }
                inSpans(
                    AbsoluteSizeSpan(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            12f,
                            KtUtilCode.getApp().resources.displayMetrics
                        ).toInt()
                    )
                ) {
                    color(-0x333334) {
                        append(data.subTitle)
                    }
                }
            }
            // The index is captured when the view is built, so a tap reports the position this
            // view was created for, even if tabData is replaced later.
            click { view ->
                click?.invoke(view, index)
            }
        }
    }


}
