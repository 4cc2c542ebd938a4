/*
 * Keeps a calendar widget and an effectively endless day pager in step, with one pager page per
 * day, and loads month data through the fragment's view model. Swiping the pager moves the
 * calendar's selection one day back or forward. Picking a date on the calendar moves the pager by
 * the day distance, and two flags stop each side from echoing the other's change. Date changes
 * from the activity-wide view model's time selection reload month data and scroll the calendar,
 * and the first of them attaches the pager adapter. The selected date is kept as a yyyy-MM-dd
 * string in the shared view model, and month data is reloaded only when the year or month changes.
 */
package com.quavoro.calendar.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.calendar.R
import com.quavoro.calendar.databinding.CalendarFragmentDetailBinding
import com.quavoro.calendar.ui.calendarview.Calendar
import com.quavoro.calendar.ui.calendarview.CalendarUtil
import com.quavoro.calendar.ui.calendarview.CalendarView
import com.quavoro.calendar.ui.home.CalendarHomeActivity
import com.quavoro.calendar.ui.home.CalendarVM
import com.quavoro.ktutils.core.parseToCalendar
import com.quavoro.ktutils.view.onClick
import java.text.DecimalFormat
import java.util.Calendar as JavaCalendar
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarDetailFragment :
    BaseViewBindingFragment<CalendarFragmentDetailBinding>() {

    /**
     * Set by the calendar's intercept callback and cleared once the pager starts dragging or
     * settling. While set, onPageSelected ignores page changes, so a calendar-driven
     * setCurrentItem does not move the calendar again.
     */
    private var suppressPageSelect = false

    /**
     * Set when a pager swipe changes the calendar; the intercept callback then skips moving the
     * pager and resets this to false.
     */
    private var fromPageSelection = false

    private val detailViewModel by viewModels<CalendarDetailVM>()

    private val homeViewModel by activityViewModels<CalendarVM>()

    /**
     * Pads month and day numbers to two digits, so 3 becomes "03" and 12 stays "12", matching the
     * yyyy-MM and yyyy-MM-dd strings.
     */
    private val twoDigitFormat =
        DecimalFormat().apply { applyPattern("00") }

    /**
     * Adapter is created lazily without locking; onDestroyView swaps in a new lazy so each view
     * gets its own adapter.
     */
    private var pendingLazy = lazy(LazyThreadSafetyMode.NONE) {
        InFoPagerAdapter(this)
    }

    /**
     * Pager index of the displayed day, starting in the middle of the Int.MAX_VALUE item range
     * (1073741823) so there is room to swipe about a billion days either way.
     */
    private var currentPosition: Int = Int.MAX_VALUE / 2

    /**
     * Reading value runs the block at most once per lazy instance, even though initCalendarView
     * reads it on every time selection.
     */
    private var pendingLazyTwo = lazy(LazyThreadSafetyMode.NONE) {
        // Attaches the pager adapter once per view and moves to the current page
        binding.viewPager.adapter = pendingLazy.value
        binding.viewPager.setCurrentItem(currentPosition, false)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            if (suppressPageSelect) return
            fromPageSelection = true

            val selectedCalendar = binding.calendarView.selectedCalendar

            // Starts from now and overwrites year, month and day with the calendar's selection;
            // the widget's month is 1-based while JavaCalendar.MONTH is 0-based, hence the minus
            // one.
            val calendar = JavaCalendar.getInstance()
            calendar.set(JavaCalendar.YEAR, selectedCalendar.year)
            calendar.set(JavaCalendar.MONTH, selectedCalendar.month - 1)
            calendar.set(JavaCalendar.DAY_OF_MONTH, selectedCalendar.day)

            // Only the direction relative to the last known position matters, and the date shifts
            // by exactly one day either way. add rolls over month and year boundaries, so the last
            // day of a month plus one gives day 1 of the next.
            if (position < currentPosition) {
                // Scroll to previous date
                calendar.add(JavaCalendar.DAY_OF_MONTH, -1)
                scrollToDate(
                    calendar.get(JavaCalendar.YEAR),
                    calendar.get(JavaCalendar.MONTH) + 1,
                    calendar.get(JavaCalendar.DAY_OF_MONTH)
                )
            } else {
                // Scroll to next date
                calendar.add(JavaCalendar.DAY_OF_MONTH, 1)
                scrollToDate(
                    calendar.get(JavaCalendar.YEAR),
                    calendar.get(JavaCalendar.MONTH) + 1,
                    calendar.get(JavaCalendar.DAY_OF_MONTH)
                )
            }

            // Builds yyyy-MM-dd from the shifted date, adding one back to the 0-based month; this
            // may reload month data and always updates the shared selected date.
            setSelectedMonth(
                "${calendar.get(JavaCalendar.YEAR)}-${
                    twoDigitFormat.format(
                        calendar.get(
                            JavaCalendar.MONTH
                        ) + 1
                    )
                }-${twoDigitFormat.format(calendar.get(JavaCalendar.DAY_OF_MONTH))}"
            )
            // Recorded after the shift so the next selection compares against this page.
            currentPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // A user drag or settle re-enables onPageSelected after a calendar-driven jump
            // suppressed it.
            if (state != ViewPager2.SCROLL_STATE_IDLE) {
                suppressPageSelect = false
            }
        }
    }

    companion object {}

    /**
     * Inflates with the fragment's own layoutInflater; the passed inflater and container are not
     * used.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CalendarFragmentDetailBinding = CalendarFragmentDetailBinding.inflate(layoutInflater)


    override fun initListener() {
        // The month is converted from JavaCalendar's 0-based index to the 1-based month that
        // scrollToCalendar takes.
        binding.shapeTextView.onClick {
            // Jump to today
            scrollToDate(
                JavaCalendar.getInstance().get(JavaCalendar.YEAR),
                JavaCalendar.getInstance().get(JavaCalendar.MONTH) + 1,
                JavaCalendar.getInstance().get(JavaCalendar.DAY_OF_MONTH)
            )
        }

        // Any sub type count other than one always shows the raw yyyy-MM-dd string of the shared
        // selected date.
        detailViewModel.subTypeLiveData.observe(viewLifecycleOwner) {
            if (it.size == 1) {
                // Set the text to "Today" when viewing today, otherwise display the date
                val snapToThisElement = homeViewModel.selectedDate.parseToCalendar("yyyy-MM-dd")
                val today = JavaCalendar.getInstance()
                binding.shapeTextView.text =
                    if (snapToThisElement.get(JavaCalendar.YEAR) == today.get(JavaCalendar.YEAR)
                        && snapToThisElement.get(JavaCalendar.MONTH) == today.get(JavaCalendar.MONTH)
                        && snapToThisElement.get(JavaCalendar.DAY_OF_MONTH) == today.get(JavaCalendar.DAY_OF_MONTH)
                    ) {
                        getString(R.string.today)
                    } else {
                        homeViewModel.selectedDate
                    }
            } else {
                binding.shapeTextView.text = homeViewModel.selectedDate
            }
        }

        // Sync date selection from the top tab
        homeViewModel.timeSelection.observe(viewLifecycleOwner) {
            // The pair carries the yyyy-MM-dd date first and, second, a flag that makes
            // initCalendarView wait the shared debounce delay before loading.
            val day = it.first.parseToCalendar("yyyy-MM-dd")
            initCalendarView(it.second, day)
            scrollToDate(day.get(JavaCalendar.YEAR), day.get(JavaCalendar.MONTH) + 1, day.get(JavaCalendar.DAY_OF_MONTH))
        }

        detailViewModel.calendarLiveData.observe(viewLifecycleOwner) {
            // Old markers are cleared before the new list is added, so markers from a previous
            // load do not linger.
            binding.calendarView.removeSchemeInDates()
            binding.calendarView.addSchemeInDates(it)
        }

        binding.calendarView.setOnMonthChangeListener(object :
            CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int, holidays: Int) {
            }
        })

        binding.calendarView.setOnCalendarInterceptListener(object :
            CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar) {
                // Set on every intercept, so any pager selection this callback triggers is ignored
                // until the pager next drags or settles.
                suppressPageSelect = true

                if (!fromPageSelection) {
                    // A year of 0 ends the callback before the month, the pager or the today
                    // button is touched.
                    if (calendar.year == 0) return
                    suppressPageSelect = true
                    setSelectedMonth(
                        "${calendar.year}-${twoDigitFormat.format(calendar.month)}-${
                            twoDigitFormat.format(
                                calendar.day
                            )
                        }"
                    )

                    // Scroll the ViewPager2 to the corresponding day
                    val selectedCalendar = binding.calendarView.selectedCalendar
                    // The pager moves from its current item by the day count CalendarUtil reports
                    // between the two dates. Zero means the same day and returns early, leaving
                    // both the pager and the today button unchanged.
                    val distance = CalendarUtil.daysBetween(
                        calendar,
                        selectedCalendar
                    )
                    if (distance == 0) return
                    val target = binding.viewPager.currentItem + distance
                    // Targets outside the adapter's range of 0 until Int.MAX_VALUE are dropped.
                    if (target !in 0 until Int.MAX_VALUE) return
                    // Updated before setCurrentItem so a later onPageSelected compares against the
                    // target.
                    currentPosition = target
                    binding.viewPager.setCurrentItem(
                        target,
                        false
                    )
                }
                // Reset here so only the single calendar change caused by a swipe skips the pager
                // move.
                fromPageSelection = false

                val todayCalendar = JavaCalendar.getInstance()
                // The widget's month is 1-based, so one is added to JavaCalendar.MONTH before
                // comparing.
                val isToday = todayCalendar.get(JavaCalendar.YEAR) == calendar.year
                        && (todayCalendar.get(JavaCalendar.MONTH) + 1) == calendar.month
                        && todayCalendar.get(JavaCalendar.DAY_OF_MONTH) == calendar.day
                val home = activity as? CalendarHomeActivity
                // The activity's binding is touched only once it is initialised, and the
                // activity's today button is hidden when the picked date is today.
                if (home?.isBindingInitialized() == true) {
                    home.binding.shapeTextView.visibility =
                        if (isToday) View.GONE else View.VISIBLE
                }
            }
        })

        binding.calendarView.setOnWeekChangeListener(object :
            CalendarView.OnWeekChangeListener {
            override fun onWeekChange(weekCalendars: MutableList<Calendar>?) {
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    class InFoPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Int.MAX_VALUE pages make the pager effectively endless; each page is a new
         * CalendarTaskListFragment that is given no arguments or position.
         */
        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun createFragment(position: Int): Fragment = CalendarTaskListFragment()
    }

    private fun initCalendarView(
        interceptUpcomingTime: Boolean,
        snapToThisElement: JavaCalendar
    ) {
        // Attaches the adapter and centres the pager on the view's first date sync only.
        pendingLazyTwo.value
        // Load calendar data for the specified month, after a delay when requested
        lifecycleScope.launch {
            // When the flag is set, the load waits homeViewModel.debounceDelay inside a coroutine
            // tied to the fragment's lifecycleScope.
            if (interceptUpcomingTime) {
                delay(homeViewModel.debounceDelay)
            }
            // Loads by year and month only; for example, JavaCalendar month index 2 becomes "03".
            detailViewModel.loadActivityCalendar(
                "${snapToThisElement.get(JavaCalendar.YEAR)}-${
                    twoDigitFormat.format(
                        snapToThisElement.get(JavaCalendar.MONTH) + 1
                    )
                }"
            )
        }
    }

    /**
     * Takes a yyyy-MM-dd string but compares only year and month with the stored selection,
     * reloading month data only when either differs, and then always stores the full string.
     */
    private fun setSelectedMonth(newValue: String) {
        val newDate = newValue.parseToCalendar("yyyy-MM")
        val selectedDate = homeViewModel.selectedDate.parseToCalendar("yyyy-MM")
        if (newDate.get(JavaCalendar.MONTH) != selectedDate.get(JavaCalendar.MONTH) || newDate.get(
                JavaCalendar.YEAR
            ) != selectedDate.get(JavaCalendar.YEAR)
        ) {
            detailViewModel.loadActivityCalendar(
                "${newDate.get(JavaCalendar.YEAR)}-${
                    twoDigitFormat.format(
                        newDate.get(JavaCalendar.MONTH) + 1
                    )
                }"
            )
        }
        homeViewModel.selectedDate = newValue
    }

    private fun scrollToDate(year: Int, month: Int, day: Int) {
        binding.calendarView.scrollToCalendar(year, month, day)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view needs its own adapter, attached again on its first date sync.
        pendingLazy = lazy(LazyThreadSafetyMode.NONE) { InFoPagerAdapter(this) }
        pendingLazyTwo = lazy(LazyThreadSafetyMode.NONE) {
            binding.viewPager.adapter = pendingLazy.value
            binding.viewPager.setCurrentItem(currentPosition, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistered on pause and registered again on resume, so the callback is attached once
        // and pager events while paused do not change the calendar.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }
}
