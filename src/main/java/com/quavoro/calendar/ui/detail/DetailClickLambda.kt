/*
 * Dispatches UI events for the calendar detail screen through one function object, where kind
 * picks the handler and the argument is cast to the type that handler expects. Kinds 0 to 4 treat
 * the target as a CalendarDetailFragment, and any other kind treats it as a TypeAdapter. Kinds 0
 * and 2 drive the schedule-type dialog: 0 opens it or asks for its data, and 2 fills it. Kind 1
 * moves the pager and calendar to a chosen date, kind 3 marks dates on the calendar, and kind 4
 * applies a chosen filter set.
 */
package com.quavoro.calendar.ui.detail

import androidx.lifecycle.lifecycleScope
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.calendar.ui.dialog.ScheduleTypeAdapter
import com.quavoro.ktutils.core.parseToCalendar
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.launch
import java.util.Calendar
import com.quavoro.calendar.ui.calendarview.Calendar as SchemeCalendar

class DetailClickLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = (target as CalendarDetailFragment)
                // The dialog opens at once only when the sub-types are already loaded. Otherwise
                // the view model is asked to load them, and no dialog is shown in this call.
                if (!fragment.detailVM.subTypeLiveData.value.isNullOrEmpty()) {
                    fragment.pendingLazyTwo.value.show()
                } else {
                    fragment.detailVM.getCalendarSubType()
                }
            }

            // Expects a date string in yyyy-MM-dd form and a scroll flag. A null pair does
            // nothing.
            1 -> {
            (it as Pair<String, Boolean>?)?.let {
                val date = it.first
                val shouldScroll = it.second
                val fragment = target as CalendarDetailFragment
                val calendar = parseToCalendar(date, "yyyy-MM-dd")

                // java.util.Calendar months start at 0, so one is added. March parses to MONTH 2
                // and is written as 03 by twoDigitFormat.
                fragment.setSelectedMonth(
                    "${calendar.get(Calendar.YEAR)}-" +
                            "${fragment.twoDigitFormat.format(calendar.get(Calendar.MONTH) + 1)}-" +
                            fragment.twoDigitFormat.format(calendar.get(Calendar.DAY_OF_MONTH))
                )

                fragment.scrollToDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)
                )

                // The adapter is set before setCurrentItem so the position applies to the new
                // adapter. Passing false jumps there without animation.
                fragment.binding.viewPager.adapter = fragment.pendingLazy.value
                fragment.binding.viewPager.setCurrentItem(fragment.currentPosition, false)

                // initCalendarView runs in the view's lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.initCalendarView(shouldScroll,fragment,calendar)
                }
            }
        }

            2 -> {
                (it as List<String>?)?.let {
                    val dialog = (target as CalendarDetailFragment).pendingLazyTwo.value
                    // A new adapter is built for each list, and the confirm click is rebound so it
                    // passes this adapter, not an earlier one.
                    val adapter = ScheduleTypeAdapter(it)
                    dialog.binding.recyclerView.adapter = adapter
                    dialog.binding.confirmView.onClick { dialog.onConfirm(adapter) }
                    dialog.show()
                }
            }
            3 -> {
                (it as List<String>?)?.let {
                    val fragment = (target as CalendarDetailFragment)
                    // Entries are keyed by the SchemeCalendar's toString, so a date that appears
                    // twice keeps only its last entry.
                    val filledList = HashMap<String, SchemeCalendar>()
                    it.forEach { date ->
                        val calendar = parseToCalendar(date, "yyyy-MM-dd")
                        val myCalendar = SchemeCalendar()
                        myCalendar.year = calendar.get(Calendar.YEAR)
                        myCalendar.month = calendar.get(Calendar.MONTH) + 1
                        myCalendar.day = calendar.get(Calendar.DAY_OF_MONTH)
                        val scheme: SchemeCalendar.Scheme = SchemeCalendar.Scheme()
                        // The schemes list is created only when absent, and each date then gets
                        // one default Scheme.
                        if (myCalendar.schemes == null) {
                            myCalendar.schemes = ArrayList()
                        }
                        myCalendar.schemes.add(scheme)
                        filledList[myCalendar.toString()] = myCalendar

                    }
                    fragment.binding.calendarView.setSchemeDate(filledList)
                }
            }

            4 -> {
                val set = it as Set<String>
                val fragment = (target as CalendarDetailFragment)
                // Strips the brackets from the set's text, so a set holding A and B shows as "A,
                // B".
                fragment.binding.shapeTextView.text = set.toString().replace("[", "")
                    .replace("]", "")

                fragment.homeViewModel.value.pendingQuery.value = set
            }

            else ->
                (target as TypeAdapter).onTypeLongClick(it as CalendarTaskResponse)

        }
    }

}
