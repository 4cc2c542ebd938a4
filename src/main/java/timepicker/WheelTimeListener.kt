/*
 * Reacts to a wheel selection in a WheelTime year/month picker. With mode 0 the event is a year
 * change: it records the year and rebuilds the month wheel's range to fit the configured start and
 * end bounds. If the current month falls past the new end, it is clamped to the last month. Either
 * mode then notifies selectCallback.
 */
package timepicker

import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.quavoro.baselibrary.widget.timepicker.WheelTime

class WheelTimeListener(
    val time: WheelTime,
    val firstItems: List<*>,
    val secondItems: List<*>,
    val mode: Int
) : OnItemSelectedListener {
    override fun onItemSelected(view: WheelView, index: Int) {
        when (mode) {
            // year wheel: rebuild the month range for the chosen year
            0 -> {
                // Index counts from startYear: with startYear 2020, index 3 gives 2023.
                time.selectedYear = index + time.startYear
                val monthWheel = time.monthWheel
                val selectedMonth = monthWheel.currentItem
                // Order matters: a single-year range must use both month bounds before the
                // start-year or end-year checks pick only one.
                when {
                    time.startYear == time.endYear -> {
                        monthWheel.adapter = NumericWheelAdapter(time.startMonth, time.endMonth)
                        // The previous index is kept unless it lies past the new last item.
                        if (selectedMonth > monthWheel.adapter.itemsCount - 1) {
                            monthWheel.currentItem = monthWheel.adapter.itemsCount - 1
                        }
                    }
                    time.selectedYear == time.startYear -> {
                        monthWheel.adapter = NumericWheelAdapter(
                            time.startMonth,
                            12
                        )
                        if (selectedMonth > monthWheel.adapter.itemsCount - 1) {
                            monthWheel.currentItem = monthWheel.adapter.itemsCount - 1
                        }
                    }
                    time.selectedYear == time.endYear -> {
                        monthWheel.adapter = NumericWheelAdapter(1, time.endMonth)
                        // E.g. endMonth 5 gives items 1..5; a previous index of 8 moves to 4, the
                        // last month.
                        if (selectedMonth > monthWheel.adapter.itemsCount - 1) {
                            monthWheel.currentItem = monthWheel.adapter.itemsCount - 1
                        }
                    }
                    else -> {
                        // Middle years offer all twelve months, so any previous index 0..11 stays
                        // valid.
                        monthWheel.adapter = NumericWheelAdapter(1, 12)
                        monthWheel.currentItem
                    }

                }
            }
            // month wheel
            else -> {
                val selectedMonth: Int = index + 1
                when {
                    time.startYear == time.endYear -> {}
                    time.selectedYear == time.startYear -> {}
                    time.selectedYear == time.endYear -> {
                        val lastMonth = time.endMonth
                        val monthWheel = time.monthWheel
                        if (selectedMonth == lastMonth) {
                            monthWheel.currentItem
                        } else {
                            monthWheel.currentItem
                        }
                    }
                    else -> {}
                }
            }
        }
        // Fires after the month wheel is rebuilt, so a listener reading the date sees the new
        // range.
        time.selectCallback?.onTimeSelected()
    }
}
