/*
 * Supplies the tab strip of a CommonNavigator: one title view per entry in tabs, and one rounded
 * line indicator. Tabs with stype 2 get an image title view, and every other tab gets a scaling
 * text title. Both kinds pass this adapter and the tab's index to a click-listener object. tabs
 * must be assigned before the navigator asks for a count or a view. The two colours must be set
 * before the title views are built, because each text title copies them once.
 */
package com.quavoro.course.widget

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.quavoro.course.model.EducationTab
import com.quavoro.course.ui.home.TabSelectListener
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import app.course.listener.TabClickListener
import app.course.listener.TabItemClickAction
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CourseTabAdapter: CommonNavigatorAdapter() {

    /**
     * lateinit, so getCount or getTitleView throws if called before this is assigned.
     */
    lateinit var tabs: List<EducationTab>
    var onItemClickHandler: TabSelectListener? = null
    /**
     * Copied into each text title at creation, so a later change does not recolour views already
     * built.
     */
    var normalColor = 0
    var selectedColor = 0

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = 1
            // The line is 8dp tall with a 4dp corner radius, half its height, so its ends are
            // fully rounded.
            lineHeight = 8.dpToPxFloat(context)
            roundRadius = 4.dpToPxFloat(context)
            firstColor = context.getColor(2131099699)
            secondColor = 2524415
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.2f)
            yOffset = 8.dpToPxFloat(context)
        }
    }

    override fun getTitleView(index: Int, context: Context): IPagerTitleView {
        // index comes from the navigator and stays below getCount, so tabs[index] is in range.
        return when (tabs[index].stype) {
            2 -> CourseImageTitleView(context).apply {
                val tab = tabs[index]
                unselectStyle = tab.unselectStyle
                selectStyle = tab.selectStyle
                // The image title is wired through onClick with a TabItemClickAction, while the
                // text title below uses setOnClickListener with a TabClickListener.
                onClick(TabItemClickAction(this@CourseTabAdapter, index))
                // 10dp on the left and right, converted through the view itself, with no vertical
                // padding.
                setPadding(
                    10.dpToPx(this),
                    0,
                    10.dpToPx(this),
                    0,
                )
            }
            else -> ScaleTransitionPagerTitleView(context).apply {
                text = tabs[index].name
                this.normalColor = this@CourseTabAdapter.normalColor
                this.selectedColor = this@CourseTabAdapter.selectedColor
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // 16dp on each side and 6dp at the bottom, converted through the context.
                setPadding(
                    16.dpToPx(context),
                    0,
                    16.dpToPx(context),
                    6.dpToPx(context),
                )
                setOnClickListener(TabClickListener(this@CourseTabAdapter, index))
            }
        }
    }

    /**
     * The navigator builds this many title views and indexes them 0 to size-1.
     */
    override fun getCount(): Int {
        return tabs.size
    }
}
