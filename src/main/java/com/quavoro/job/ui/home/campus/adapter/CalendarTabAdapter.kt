/*
 * Builds the tab strip for the calendar pager on a MagicIndicator CommonNavigator: one title per
 * CalendarPagerData plus a flat filled indicator behind the selected tab. Each title is given two
 * prebuilt spanned strings, selectedSp and normalSp, both with the time followed by a space and
 * then the week at 12sp, and differing only in their colors. Tab taps are passed to listener by
 * index; items has to be set before the navigator asks for a count or titles.
 */
package com.quavoro.job.ui.home.campus.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.quavoro.job.model.CalendarPagerData
import com.quavoro.job.ui.home.campus.widget.CampusCalendarPagerTitleView
import com.quavoro.ktutils.core.spToPx
import com.quavoro.ktutils.view.onClick
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class CalendarTabAdapter: CommonNavigatorAdapter() {
    /**
     * Optional callback receiving the tapped tab index; taps are ignored while it is null.
     */
    var listener: ((Int) -> Unit)? = null
    /**
     * lateinit, so getCount throws if the navigator reads it before assignment.
     */
    lateinit var items:List<CalendarPagerData>
    override fun getCount(): Int =items.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
           val titleView=CampusCalendarPagerTitleView(context, null)
          titleView.gravity=Gravity.CENTER
          val padding=UIUtil.dip2px(context, 10.0f)
          titleView.setPadding(padding,0,padding,0)
          // Single line with an end ellipsis, so a long title is cut off with an ellipsis instead
          // of wrapping.
          titleView.setSingleLine()
          titleView.ellipsize=TextUtils.TruncateAt.END
          val data=items[index]
          // The title's base size of 16 applies to the time part, which sits outside the smaller
          // size span below.
          titleView.setTextSize(16f)
        val selectedSpanText = buildSpannedString {
            color(0xFF2684FF.toInt()){
                append("${data.time} ")
            }
            // The one-argument AbsoluteSizeSpan takes pixels, so 12sp is converted with spToPx
            // first.
            inSpans(AbsoluteSizeSpan(context.spToPx(12))) {
                color(0xFF92C1FF.toInt()){
                    append(data.week)
                }
            }
        }
        titleView.selectedSp=selectedSpanText
        val normalSpanText = buildSpannedString {
            color(0xFF292929.toInt()){
                append("${data.time} ")
            }
            inSpans(AbsoluteSizeSpan(context.spToPx(12))) {
                color(0xffcccccc.toInt()){
                    append(data.week)
                }
            }
        }
        titleView.normalSp=normalSpanText
         // The click captures this title's index at creation time and forwards it to whatever
         // listener is set when the tap happens.
         titleView.onClick {
            listener?.invoke(index)
         }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator=WrapPagerIndicator(context)
         indicator.fillColor=Color.parseColor("#E9F2FF")
         // Zero radius and zero padding give a square-cornered highlight that matches the title's
         // bounds exactly.
         indicator.roundRadius=0.0f
         indicator.verticalPadding=0
         indicator.horizontalPadding=0
        return indicator
    }

}
