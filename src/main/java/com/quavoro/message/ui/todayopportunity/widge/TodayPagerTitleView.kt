/*
 * A pager title view that reports its content's left and right edges inside its padding, each
 * moved inward by 1.dpToPx(this).
 */
package com.quavoro.message.ui.todayopportunity.widge

import android.content.Context
import com.quavoro.ktutils.core.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TodayPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    override fun getContentLeft(): Int = left + paddingStart + 1.dpToPx(this)

    override fun getContentRight(): Int = left + width - paddingEnd - 1.dpToPx(this)

}
