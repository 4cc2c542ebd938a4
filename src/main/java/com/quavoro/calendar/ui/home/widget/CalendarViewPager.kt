/*
 * Pages through the 108 months from January 2022 to December 2030, with one HomeCalendarFragment
 * per month. toYearMonth turns a page position into a year and 1-based month, and setCalendar does
 * the reverse. As a result, listener callbacks, the getCurrent methods and fragment arguments all
 * use 1-based months. A touch-down hook runs before each gesture reaches the pages, and the
 * outline rounds the pager's corners.
 */
package com.quavoro.calendar.ui.home.widget

import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.calendar.ui.home.HomeCalendarFragment
import com.quavoro.ktutils.core.dpToPxFloat
import java.util.Calendar

internal class CalendarViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var downTouchListener: (() -> Unit)? = null

    init {
        // One month on each side of the current one is kept alive.
        offscreenPageLimit = 1
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                val radius = 6.dpToPxFloat(this@CalendarViewPager)
                // The rectangle starts one radius above the view, so its top corners fall outside
                // the bounds and only the bottom corners appear rounded.
                outline?.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
            }
        }
    }

    internal fun initAdapter(activity: CalendarHomeActivity, calendar: Calendar) {
        adapter = ViewPagerAdapter(activity.supportFragmentManager)
        setCalendar(calendar, false)
    }

    @Suppress("SameParameterValue")
    internal fun setCalendar(calendar: Calendar, smoothScroll: Boolean) {
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        // Dates outside the paged years leave the current page unchanged. March 2024 gives (2024 -
        // 2022) * 12 + 3 - 1 = 26.
        if(year !in 2022..2030) return
        setCurrentItem((year - 2022) * 12 + month - 1, smoothScroll)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(ev?.action == MotionEvent.ACTION_DOWN) {
            // This fires on every ACTION_DOWN before the children or the paging logic see the
            // event, whether or not anything consumes it.
            downTouchListener?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getCurrentYear() = toYearMonth(currentItem).first

    fun getCurrentMonth() = toYearMonth(currentItem).second

    fun getCurrentCalendar(): Calendar {
        val (year, month) = toYearMonth(currentItem)
        // Time is kept from now. The day is the 1st, so a lenient Calendar never rolls a 31st
        // over into the next month.
        return Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
    }

    fun setOnCalendarChangeListener(listener: (year: Int, month: Int) -> Unit) {
        // Each call adds one more listener rather than replacing the earlier one.
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                val (year, month) = toYearMonth(position)
                listener.invoke(year, month)
            }
        })
    }

    fun setOnDownTouch(listener: (() -> Unit)?) {
        downTouchListener = listener
    }

    class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount() = 12 * (2030 - 2022 + 1) // 2022–2030 年共 108 个月

        override fun getItem(position: Int): Fragment {
            val (year, month) = toYearMonth(position)
            // The fragment learns its month only through these arguments. FragmentPagerAdapter
            // calls getItem only when the manager holds no fragment for that position yet.
            return HomeCalendarFragment().apply {
                arguments = Bundle().apply {
                    putInt("year", year)
                    putInt("month", month)
                }
            }
        }
    }

    companion object {
        const val defaultPage = 0

        private fun toYearMonth(position: Int): Pair<Int, Int> {
            val year = 2022 + position / 12
            // This equals position % 12 + 1. Position 26 gives 27 - 24 = 3 with year 2022 + 2,
            // mapping back to March 2024.
            val month = (position + 1) - (position / 12) * 12
            return year to month
        }

        internal fun initialize(
            viewPager: CalendarViewPager,
            activity: CalendarHomeActivity
        ) {
            // Uses the current date, so a clock outside 2022–2030 leaves the pager on its first
            // page.
            viewPager.initAdapter(activity, Calendar.getInstance())
        }
    }
}
