/*
 * Shows one calendar month, given by the "year" and 1-based "month" arguments, in a
 * CalendarMonthView built in code. onCreateView sets the view's current, previous and next months
 * and queues a MonthItemsTask on the view's executor. That task receives today's day only when the
 * shown month is the current one. onViewCreated seeds the fragment's view model from the
 * activity-scoped CalendarVM, then sends changes of filterCount, dateRange, calendarData and
 * searchResults to HomeCalendarCallback with codes 0 to 3. monthView is non-null only between
 * onCreateView and onDestroyView.
 */
package com.quavoro.calendar.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.calendar.ui.home.widget.MonthItemsTask
import java.util.Calendar

class HomeCalendarFragment: Fragment() {

    private val year by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("year") }
    private val month by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt("month") }
    internal val homeViewModel: HomeCalendarViewModel by viewModels {
        HomeCalendarArgsSupplier(this, 2).invoke() as ViewModelProvider.Factory
    }
    val calendarVm: CalendarVM by activityViewModels()

    internal var monthView: CalendarMonthView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = CalendarMonthView(inflater.context)
        monthView = view
        val currentMonth = view.currentMonth
        currentMonth[Calendar.YEAR] = year
        // Calendar.MONTH is 0-based while the argument is 1-based, so month 3 becomes 2.
        currentMonth[Calendar.MONTH] = month - 1
        view.previousMonth.apply {
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month - 1
            // add also rolls the year, so January 2024 gives December 2023.
            add(Calendar.MONTH, -1)
        }
        view.nextMonth.apply {
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month - 1
            add(Calendar.MONTH, 1)
        }
        val todayCalendar = Calendar.getInstance()
        /*判断要显示的日历是不是本月,如果是本月,把今天的日期传给日历*/
        val currentYear = todayCalendar[Calendar.YEAR]
        // Shifted to 1-based so it compares with the month argument.
        val todayMonth = todayCalendar[Calendar.MONTH] + 1
        val executor = view.executor
        if (year == currentYear && month == todayMonth) {
            val date = todayCalendar[Calendar.DAY_OF_MONTH]
            view.removeAllViews()
            executor.execute(MonthItemsTask(view, date))
        } else {
            view.removeAllViews()
            executor.execute(MonthItemsTask(view, null))
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        monthView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reaching the error means monthView was cleared or never set, so onViewCreated ran
        // outside the view's lifetime.
        val monthView = monthView ?: error("Should be called between onCreateView() and onDestroyView()")
        monthView.setOnClick { year, month, day -> HomeDateChangeListener(this).invoke(year, month, day) }

        // The view model takes the activity's current values before the observers below are
        // registered.
        calendarVm.dateRange.value.let {
            val dateRange = it
            val filterCount = calendarVm.filterCount.value
            // Falls back to page 1 when no filter count has been posted yet.
            val page = filterCount ?: 1
            with(homeViewModel) {
                keyword = dateRange
                pageNumber = page
            }
        }
        with(calendarVm) {
            // the search type (the sum of the filter's types) loads the month, the keyword searches it
            filterCount.observe(viewLifecycleOwner, FunctionObserver(HomeCalendarCallback(this@HomeCalendarFragment, 0)))
            dateRange.observe(viewLifecycleOwner, FunctionObserver(HomeCalendarCallback(this@HomeCalendarFragment, 1)))
        }
        with(homeViewModel) {
            calendarData.observe(viewLifecycleOwner, FunctionObserver(HomeCalendarCallback(this@HomeCalendarFragment, 2)))
            searchResults.observe(viewLifecycleOwner, FunctionObserver(HomeCalendarCallback(this@HomeCalendarFragment, 3)))
        }
    }

    companion object
}
