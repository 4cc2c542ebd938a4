package com.quavoro.job.ui.campus.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.quavoro.baselibrary.R
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.click

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Builds bold text tabs for a MagicIndicator navigator, one tab per string in titles, with the
 * text color moving between a dimmed and a full color as the selection changes. getTitleView hands
 * each tab off to createColorTitleView. No indicator is drawn under the tabs. Call setTitles
 * before the navigator builds its tabs, and register the click listener with
 * setOnTabClickListener.
 */
internal class OnlineApplyTabAdapter : CommonNavigatorAdapter() {
    private var clickListener: ((View, Int) -> Unit)? = null

    private var titles = emptyList<String>()
    override fun getCount(): Int {
        return titles.size
    }

    private fun createColorTitleView(context: Context, index: Int): ColorTransitionPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = titles[index]
            val color = ContextCompat.getColor(context, R.color.text_primary)
            // Alpha 102 of 255 gives about 40% opacity, so unselected tabs show a faded version of
            // the primary text color.
            normalColor = ColorUtils.setAlphaComponent(color, 102)
            selectedColor = color
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (16 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt().toFloat()
            )
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            click {
                // Passes both the clicked view and the index captured when the tab was built.
                clickListener?.invoke(it, index)
            }
            setPadding(
                (10 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                0,
                (10 * KtUtilCode.getApp().resources.displayMetrics.density + 0.5f).toInt(),
                0
            )
        }
    }

    /**
     * Returning null means the navigator draws no indicator under the selected tab.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return createColorTitleView(context, index)
    }

    fun setOnTabClickListener(click: (View, Int) -> Unit) {
        clickListener = click
    }

    fun setTitles(list: List<String>) {
        // Replaces the list without refreshing, so the navigator only sees the new titles when it
        // rebuilds.
        titles = list
    }
}
