/*
 * Feeds a MagicIndicator common navigator with one bold, scaling tab title for each string in
 * titleList and a short rounded line indicator under the selected tab. Tapping a title goes
 * through a TabClickListener that gets this adapter, the tab's index and 3.
 */
package com.quavoro.question.ui.questiondetail

import android.content.Context
import android.graphics.Typeface
import com.quavoro.job.ui.search.TabClickListener
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.question.R
import com.quavoro.question.ui.home.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class QuestionTabAdapter(
    val titleList: List<String>,
    val tabClickListener: QuestionDetailCallback?
) : CommonNavigatorAdapter() {

    /**
     * The navigator asks for titles only at indices 0 until this count, so titleList[index] in
     * getTitleView stays in range.
     */
    override fun getCount(): Int = titleList.size

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 2
            // All indicator sizes are given in dp and converted for this context; on a density-3.0
            // screen the line is 36 px wide and 9 px high, with a 4.5 px corner radius.
            lineWidth = dpToPxFloat(12f, context)
            lineHeight = dpToPxFloat(3f, context)
            roundRadius = dpToPxFloat(1.5f, context)
            setColors(context.getColor(R.color.common_FF532EEF))

        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {
            text = titleList[index]
            normalColor = -0x646465
            textSize = 15f
            selectedColor = context.getColor(R.color.common_FF532EEF)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setOnClickListener(TabClickListener(this@QuestionTabAdapter, index, 3))
            // The padding is in dp: 15 on each side, 8 above and 6 below.
            setPadding(dpToPx(15), dpToPx(8), dpToPx(15), dpToPx(6))
        }
    }

}
