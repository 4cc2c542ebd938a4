package com.quavoro.calendar.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.calendar.ui.home.widget.MonthItemsTask
import java.util.Calendar

class HomeCalendarFragment: Fragment() {

    /**
     * Unsynchronized lazy because it is read on the main thread only; requireArguments throws if
     * no arguments were set.
     */
    private val year by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(YEAR) }
    private val month by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(MONTH) }
    private val homeViewModelLazy: HomeCalendarViewModel by viewModels { MultiFactoryProducer() }
    private val calendarVmLazy: CalendarVM by activityViewModels()

    private var monthView: CalendarMonthView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = CalendarMonthView(inflater.context)
        monthView = view
        val currentMonth = view.currentMonth
        currentMonth[Calendar.YEAR] = year
        // Arguments hold a 1-based month while Calendar.MONTH is 0-based, so month 3 is stored as
        // 2.
        currentMonth[Calendar.MONTH] = month - 1
        view.previousMonth.apply {
            this[Calendar.YEAR] = year
            this[Calendar.MONTH] = month - 1
            // Calendar.add rolls the year, so the month before January is December of the year
            // before.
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
        // Converted to 1-based so it can be compared with the month argument.
        val todayMonth = todayCalendar[Calendar.MONTH] + 1
        val executor = view.executor
        // Only the current month gets today's day; any other month passes null.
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
        // Cleared so the fragment does not keep the destroyed view.
        monthView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // monthView is non-null only between onCreateView and onDestroyView.
        val monthView = monthView ?: error("Should be called between onCreateView() and onDestroyView()")
        monthView.setOnClick(HomeDateChangeListener(this))

        // This must run before the observers below, because LiveData delivers its current value on
        // observe and the first load reads keyword and pageNumber. A null filterCount gives page
        // 1.
        calendarVmLazy.dateRange.value.let {
            val dateRange = it as String?
            val filterCount = calendarVmLazy.filterCount.value as Int?
            val page = filterCount ?: 1
            with(homeViewModelLazy) {
                keyword = dateRange
                pageNumber = page
            }
        }
        with(calendarVmLazy) {
            filterCount.observe(viewLifecycleOwner) {
                homeViewModelLazy.getSearchResult()
            }
            dateRange.observe(viewLifecycleOwner) {
                homeViewModelLazy.getCalendarData()
            }
        }
        with(homeViewModelLazy) {
            calendarData.observe(viewLifecycleOwner) { calendarDataArray ->
                monthView.removeAllViews()
                calendarDataArray?.forEach {
                    if (it != null) {
                        monthView.runAsyncWork(it.calendarDate) {
                            monthView.run {
                                addTag(it)
                            }
                        }
                    }
                }
            }
            searchResults.observe(viewLifecycleOwner) {
                monthView.removeAllViews()
                it.forEach { calendarDataArray ->
                    calendarDataArray?.forEach { calendarData ->
                        if (calendarData != null) {
                            monthView.run {
                                addTag(calendarData)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object
}
