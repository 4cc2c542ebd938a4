/*
 * Feeds a MagicIndicator CommonNavigator with one tab per AdBean, plus a rounded line indicator.
 * getTitleView shows an ImageTitleView when the bean's imageUrl looks like a URL, and otherwise a
 * scaled text title built in createTitleView with the current normal and selected colours. Those
 * colours are read only when a title view is created, so resetColors and setColor call
 * notifyDataSetChanged to have the views rebuilt. Click handlers look up items[index] when tapped
 * and forward it to the callback set through setOnItemClick.
 */
package com.quavoro.activity.tabone

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary_export.AdBean
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPxInt
import com.quavoro.ktutils.core.matchesRegex
import com.quavoro.ktutils.view.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TabAdapter(private var items: List<AdBean>) : CommonNavigatorAdapter() {

    /**
     * Null until setOnItemClick is called; clicks before that do nothing.
     */
    private var onItemClick: ((Int, AdBean) -> Unit)? = null

    /**
     * Same base colour as selectedColor, with alpha 0x99 instead of 0xFF.
     */
    private var normalColor = 0x991F1F1F.toInt()
    private var selectedColor = 0xFF1F1F1F.toInt()

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val bean = items[index]
        // Titles given as a URL are shown as an image
        if (bean.imageUrl.matchesRegex("[a-zA-z]+://[^\\s]*")) {
            val imageTitleView = ImageTitleView(context)
            imageTitleView.loadImage(bean.imageUrl)
            imageTitleView.onClick {
                // Reads items at click time, so after setItems the click reports whichever bean is
                // now at this position.
                onItemClick?.invoke(index, items[index])
            }
            return imageTitleView
        } else {
            return createTitleView(context, index)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            lineHeight = context.dpToPxFloat(8)
            // Half the 8 dp line height, which fully rounds the line ends.
            roundRadius = context.dpToPxFloat(4)
            setColors(
                context.getColor(R.color.tab_indicator_start),
                0x2684FF
            )
            // Interpolators for the line's start and end edges during a swipe.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.2f)
            yOffset = context.dpToPxFloat(6)
        }
    }

    fun getItems(): List<AdBean> {
        return items
    }

    fun setOnItemClick(click: (Int, AdBean) -> Unit) {
        onItemClick = click
    }

    /**
     * 替换数据源
     */
    fun setItems(bannerList: List<AdBean>) {
        // Unlike the colour setters this does not call notifyDataSetChanged, so title views
        // already created keep their old text.
        items = bannerList
    }

    /**
     * 重置颜色
     */
    fun resetColors() {
        normalColor = 0x991F1F1F.toInt()
        selectedColor = 0xFF1F1F1F.toInt()

        notifyDataSetChanged()
    }

    fun setColor(color: String) {
        try {
            // 颜色转换
            val parsedColor = Color.parseColor(color)
            // 透明度处理
            normalColor = colorWithAlpha(parsedColor, 66)
            selectedColor = parsedColor
        } catch (e: Exception) {
            // 异常处理
            normalColor = 0x66FFFFFF
            selectedColor = 0xFFFFFFFF.toInt()
        }

        notifyDataSetChanged()
    }

    private fun createTitleView(context: Context, index: Int): ColorTransitionPagerTitleView =
        ScaleTransitionPagerTitleView(context).apply {
            text = items[index].title
            setNormalColor(normalColor)
            setSelectedColor(selectedColor)
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setPadding(
                context.dpToPxInt(16), 0, context.dpToPxInt(16),
                context.dpToPxInt(6)
            )
            setOnClickListener {
                onItemClick?.invoke(index, items[index])
            }
        }

    private fun colorWithAlpha(color: Int, percentage: Int): Int {
        // Out-of-range percentages are clamped, so 150 gives an opaque 255 and -5 gives 0.
        val clampedPercentage = percentage.coerceIn(0, 100)
        val alpha = (clampedPercentage / 100.0 * 255).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }
}
