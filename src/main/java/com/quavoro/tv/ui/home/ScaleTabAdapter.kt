/*
 * Supplies tab titles, a rounded underline indicator and click handling to a MagicIndicator common
 * navigator. titles and tabSelectListener must be set before the navigator asks for a count or
 * title views. Colors are copied into each title view when it is created, so later color changes
 * only appear after setColors rebuilds the views. Clicking a title passes its index and text to
 * tabSelectListener.
 */
package com.quavoro.tv.ui.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.tv.R
import com.quavoro.tv.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ScaleTabAdapter : CommonNavigatorAdapter() {

    // 修改文字颜色
    @JvmField
    var normalColor: Int = 0
    /**
     * Both colors default to 0, which is fully transparent, until setColors runs.
     */
    @JvmField
    var selectedColor: Int = 0

    /**
     * getCount and getTitleView throw UninitializedPropertyAccessException if this is read before
     * being assigned.
     */
    lateinit var titles: List<String>
    lateinit var tabSelectListener: TabSelectHandler

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // 下划线
        val indicator = LinePagerIndicator(context).apply {
            mode = 1
            // The radius is half the 8dp height, so the underline ends are fully rounded.
            lineHeight = dpToPxFloat(8, context)
            roundRadius = dpToPxFloat(4, context)
            firstColor = context.getColor(R.color.white)
            secondColor = 0x2684FF
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.2f)
            yOffset = dpToPxFloat(12, context)
        }
        return indicator
    }

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        // 使用自定义实现的ScaleTransitionPagerTitleView
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.text = titles[index]
        simplePagerTitleView.normalColor = normalColor
        simplePagerTitleView.selectedColor = selectedColor
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        simplePagerTitleView.setPadding(dpToPx(24, context), 0, dpToPx(24, context), dpToPx(6, context))
        // Each listener captures its own index, so a click reports the tab that was built at that
        // position.
        simplePagerTitleView.setOnClickListener {
            tabSelectListener(index, titles[index])
        }
        return simplePagerTitleView
    }

    // 修改文字颜色
    fun setColors(tabTextColor: String) {
        // Color.parseColor throws IllegalArgumentException on a malformed or unknown color string,
        // which selects the fallback colors below.
        try {
            // The normal color keeps this RGB but gets alpha (66 / 100.0 * 255).toInt() = 168, for
            // example "#FF0000" becomes 0xA8FF0000.
            val textColor = Color.parseColor(tabTextColor)
            // tv端暂时不取色值里的透明通道，而是取固定值
            normalColor = Color.argb(
                (66.coerceAtMost(100) / 100.0 * 255).toInt(),
                Color.red(textColor), Color.green(textColor), Color.blue(textColor)
            )
            // The selected color keeps the parsed value, alpha included.
            selectedColor = textColor
        } catch (e: Exception) {
            // 透明度60%的#1F1F1F
            normalColor = (0x991F1F1F).toInt()
            // FF1F1F1F
            selectedColor = (0xFF1F1F1F).toInt()
        }
        // Rebuilds the title views so the new colors take effect.
        notifyDataSetChanged()
    }
}
