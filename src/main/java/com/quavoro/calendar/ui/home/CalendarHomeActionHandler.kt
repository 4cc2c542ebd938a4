/*
 * Runs one of ten actions on CalendarHomeActivity for each value it receives, and the action is
 * chosen by the index fixed at construction. Each instance therefore serves as the callback for a
 * single interaction. Each branch casts the untyped value to String or Calendar as it needs, so a
 * value of another type throws ClassCastException, and branches that check for null ignore it. The
 * branches work through the activity's binding, its CalendarVM and its daPage tracker. Any index
 * other than 0 to 8 opens the search screen.
 */
package com.quavoro.calendar.ui.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import com.quavoro.calendar.ui.dialog.CalendarShareDialog
import com.quavoro.calendar.ui.search.CalendarSearchActivity
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.parseToCalendar
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 日历页面所有页面交互最终处理类
 */
class CalendarHomeActionHandler(
    private val activity: CalendarHomeActivity,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(index) {
            0 -> {
                val date = value as String?
                if (date != null) {
                    // The scroll is launched in lifecycleScope, so it is cancelled once the
                    // activity's lifecycle is destroyed.
                    activity.lifecycleScope.launch {
                        activity.scrollToDate(date)
                    }
                }
            }
            1 -> {
                // The keyboard is hidden before the picker opens, and the picker starts on the
                // view pager's current calendar.
                activity.hideSoftInput()
                val dialog = YearMonthPickerDialog(activity)
                dialog.calendar = activity.binding.viewPager.getCurrentCalendar()
                // The year wheel is limited to 2022 through 2030, and the chosen value goes to
                // ShowDateDialogListener.
                dialog.wheelTime.startYear = 2022
                dialog.wheelTime.endYear = 2030
                dialog.listener = ShowDateDialogListener(activity)
                dialog.setTitle("\u9009\u62e9\u65e5\u671f")
                dialog.show()
            }
            2 -> {
                // Reloads after the view model's debounceDelay, which is 400.
                activity.refreshWithDelay(activity.viewModel.debounceDelay)
            }
            3 -> {
                val text = value as String?
                if (!text.isNullOrEmpty()) {
                    activity.binding.textView.text = text
                }
            }
            4 -> {
                // A null value is passed straight through to the error state.
                activity.binding.stateFrameLayout.showErrorState(value as String?)
            }
            5 -> {
                // A null calendar is ignored, so the pager stays on its current page.
                val calendar = value as Calendar?
                if (calendar != null) {
                    activity.binding.viewPager.setCalendar(calendar, true)
                }
            }
            6 -> {
                val today = Calendar.getInstance()
                // Builds today's date as year-month-day. Calendar.MONTH is zero-based, hence the
                // +1: month index 2 on day 5 gives "-03-05".
                val date = today.get(Calendar.YEAR).toString() + "-" +
                    activity.viewModel.formatTwoDigits(today.get(Calendar.MONTH) + 1) + "-" +
                    activity.viewModel.formatTwoDigits(today.get(Calendar.DAY_OF_MONTH))
                // In day mode the date goes through emitTime, which posts it paired with false to
                // timeSelection. Otherwise it is posted to selectedDateLive.
                if (activity.isDayMode()) {
                    activity.viewModel.emitTime(date)
                } else {
                    activity.viewModel.selectedDateLive.postValue(date)
                }
            }
            7 -> {
                activity.finish()
            }
            8 -> {
                val date: String
                val shareText: String
                if (activity.isDayMode()) {
                    // Day mode shares the selected day, and its share text starts with the
                    // two-digit month and day parsed from that date.
                    date = activity.viewModel.selectedDate
                    val calendar = date.parseToCalendar("yyy-MM-dd")
                    shareText = activity.viewModel.formatTwoDigits(calendar.get(Calendar.MONTH) + 1) + "\u6708" +
                        activity.viewModel.formatTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) +
                        "\u65e5\u6709\u8fd9\u4e9b\u62db\u8058/\u8003\u8bd5\u65e5\u7a0b\uff0c\u4e00\u952e\u67e5\u770b>>"
                } else {
                    // Month mode shares year-month from the pager. For example, year 2024 with a
                    // current month of 3 gives "2024-03".
                    date = activity.binding.viewPager.getCurrentYear().toString() + "-" +
                        activity.viewModel.formatTwoDigits(activity.binding.viewPager.getCurrentMonth())
                    shareText =
                        "\u8fd9\u91cc\u6709\u597d\u591a\u91cd\u8981\u62db\u8058/\u8003\u8bd5\u65e5\u7a0b\uff0c\u4e00\u952e\u67e5\u770b>>"
                }
                // The event is recorded after the share dialog is shown.
                CalendarShareDialog(activity, activity.daPage.pageName, shareText, date, activity.isDayMode()).show()
                activity.daPage.addEvent("calendar", "calendar_1003")
            }
            else -> {
                // This is the fallback for every unmatched index: it opens search and records its
                // event.
                activity.startActivity(Intent(activity, CalendarSearchActivity::class.java))
                activity.daPage.addEvent("calendar", "calendar_1002")
            }
        }
    }
}
