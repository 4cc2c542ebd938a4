/*
 * Binds a MagicIndicator to a ViewPager2 or to a classic ViewPager by registering a page-change
 * callback on the pager. Both bindings send scroll state and offsets to the navigator and do
 * nothing while it is null. The selected page goes to the indicator.
 */
package net.lucode.hackware.magicindicator

import androidx.viewpager2.widget.ViewPager2

fun MagicIndicator.bind(
    viewPager: ViewPager2
) {
    // Each call adds a new callback and none is removed here, so binding the same pager twice
    // delivers every event twice.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            navigator?.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // this@bind names the indicator, because a plain onPageSelected call would resolve to
            // this callback's own method and recurse.
            this@bind.onPageSelected(position)
        }
    })
}

/** The same binding for a classic ViewPager (the collection and history screens' tabs). */
fun MagicIndicator.bind(
    viewPager: androidx.viewpager.widget.ViewPager
) {
    viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            navigator?.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bind.onPageSelected(position)
        }
    })
}
