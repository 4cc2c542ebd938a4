/*
 * Each instance is a function bound to one fragment and one fixed branch. The page-number and
 * keyword branches only write into the fragment's homeViewModel and start work in its
 * viewModelScope. The two list branches need the fragment's monthView and throw
 * IllegalStateException while it is null. The last branch treats monthView.latestResponses as the
 * record of what has already been applied to the month view.
 */
package com.quavoro.calendar.ui.home

import androidx.lifecycle.viewModelScope
import com.quavoro.calendar.model.CalendarHomeResponse
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.ktutils.core.launchCatch
import java.util.Calendar

/**
 * [HomeCalendarFragment] 的数据回调，按 [index] 区分：
 * 0 设置页码并加载日历数据，1 设置关键词并搜索，2 设置月视图数据，其他按差量刷新月视图。
 */
internal class HomeCalendarCallback(
    private val fragment: HomeCalendarFragment,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast throws unless value is a non-null Int.
                val pageNumber = value as Int
                fragment.homeViewModel.apply {
                    this.pageNumber = pageNumber
                    val calendar = calendar
                    // The key is the year, a dash, then the 1-based month passed through
                    // formatter. Calendar.MONTH is 0-based, so for March (2) formatter receives 3.
                    val currentMonth =
                        calendar[Calendar.YEAR].toString() + "-" +
                        formatter.format(calendar[Calendar.MONTH] + 1)
                    viewModelScope.launchCatch { loadCalendarData(currentMonth) }
                }
            }
            1 -> {
                val keyword = value as String?
                fragment.homeViewModel.apply {
                    this.keyword = keyword
                    // A blank keyword is stored as null and clears searchResults without starting
                    // a search, so whitespace-only input such as "  " behaves like no keyword.
                    if (keyword.isNullOrBlank()) {
                        this.keyword = null
                        searchResults.value = emptyList()
                    } else {
                        val calendar = calendar
                        val currentMonth =
                            calendar[Calendar.YEAR].toString() + "-" +
                            formatter.format(calendar[Calendar.MONTH] + 1)
                        viewModelScope.launchCatch { searchKeywords(currentMonth) }
                    }
                }
            }
            2 -> {
                // The cast checks only for a List, since the element type is erased. A null list
                // returns without touching the view.
                value as List<CalendarHomeResponse>?
                val responses = value ?: return
                val monthView = fragment.monthView
                    ?: throw IllegalStateException("Should be called between onCreateView() and onDestroyView()")
                monthView.setData(responses)
            }
            else -> {
                val responses = value as List<CalendarHomeResponse>?
                val newResponses = responses ?: return
                val monthView = fragment.monthView
                    ?: throw IllegalStateException("Should be called between onCreateView() and onDestroyView()")
                val currentCalendar = monthView.currentMonth
                val month = currentCalendar[Calendar.MONTH]
                val selectedYear = currentCalendar[Calendar.YEAR]
                val preCalendar = monthView.previousMonth
                val preMonth = preCalendar[Calendar.MONTH]
                val preYear = preCalendar[Calendar.YEAR]
                val nextCalendar = monthView.nextMonth
                val nextMonth = nextCalendar[Calendar.MONTH]
                val nextYear = nextCalendar[Calendar.YEAR]
                // Entries in the previous list but not in the new one are found with equals, and
                // removeAll drops every equal copy. With latest [A, B] and new [B, C], only A is
                // passed here with false and only C below with true. B is not passed at all.
                val removedResponses = monthView.latestResponses.toMutableList()
                removedResponses.removeAll(newResponses.toList())
                removedResponses.forEach {
                    CalendarMonthView.applyState(preYear, preMonth, monthView, nextYear, nextMonth, selectedYear, month, it, false)
                }
                val addedResponses = newResponses.toMutableList()
                addedResponses.removeAll(monthView.latestResponses.toList())
                addedResponses.forEach {
                    CalendarMonthView.applyState(preYear, preMonth, monthView, nextYear, nextMonth, selectedYear, month, it, true)
                }
                // This must run after both differences are computed, because each of them reads
                // the old latestResponses.
                monthView.latestResponses = newResponses
            }
        }
    }
}
