/*
 * Forwards a classic ViewPager's page events to a MagicIndicator: scroll state and scroll offsets
 * go to its navigator and are dropped while no navigator is set, and page selection goes to the
 * indicator itself.
 */
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

class IndicatorPageChangeListener : ViewPager.OnPageChangeListener {

    val indicator: MagicIndicator

    constructor(indicator: MagicIndicator) {
        this.indicator = indicator
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }
}
