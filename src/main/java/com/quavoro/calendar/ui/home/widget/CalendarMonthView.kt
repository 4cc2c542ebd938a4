/*
 * Lays out a month of calendar day cells in a wrapping FlexboxLayout and marks them with scheme
 * data from CalendarHomeResponse lists. Work is queued on a single-thread executor, which posts
 * Messages to a main-looper Handler; the Handler either adds cell views (what 0) or binds
 * responses to existing cells (what 1). Cells are looked up by day number in three SparseArrays,
 * chosen by comparing each response's year and month with the current, previous and next month
 * Calendars. Taps reach the callback given to setOnClick through onDayClick.
 */
package com.quavoro.calendar.ui.home.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.SparseArray
import android.view.ViewGroup
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.calendar.model.CalendarHomeResponse
import com.quavoro.ktutils.core.dpToPx
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock

@Suppress("MemberVisibilityCanBePrivate")
class CalendarMonthView(
    context: Context
) : FlexboxLayout(context, null) {
    /**
     * One worker thread, so tasks from setData and rebuild run in the order they were submitted.
     */
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Cells keyed by day of month; applyResponse and applyState look up response.day here, and a
     * day with no cell gives null and is skipped.
     */
    val currentMonthItems = SparseArray<CalendarViewItem>(31)
    val previousMonthItems = SparseArray<CalendarViewItem>(10)
    val nextMonthItems = SparseArray<CalendarViewItem>(10)
    /**
     * Anchor month; previousMonth and nextMonth take their MONTH from it.
     */
    val currentMonth = Calendar.getInstance().apply { this[Calendar.DAY_OF_MONTH] = 1 }
    val previousMonth = Calendar.getInstance().apply {
        // Day set to 1 first so the month shift cannot spill over: from the 31st, setting a 30-day
        // month would leniently land on the 1st of the month after.
        this[Calendar.DAY_OF_MONTH] = 1
        // MONTH may become -1 or 12; a lenient Calendar resolves 0 - 1 to month 11 of the previous
        // year, so yearOfPrevious can differ from the current year.
        this[Calendar.MONTH] = currentMonth.get(Calendar.MONTH) - 1
    }
    val nextMonth = Calendar.getInstance().apply {
        this[Calendar.DAY_OF_MONTH] = 1
        this[Calendar.MONTH] = currentMonth.get(Calendar.MONTH) + 1
    }

    /**
     * isWrapBefore forces this child onto a new flex row, and flexGrow lets it fill that row.
     */
    internal val fullWidthParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(105, this)
    ).apply {
        flexGrow = 1f
        isWrapBefore = true
    }
    /**
     * Same height and grow as fullWidthParams, but the child stays on the current row.
     */
    internal val itemParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(105, this)
    ).apply {
        flexGrow = 1f
    }

    private var onClick: ((year: Int, month: Int, day: Int) -> Unit)? = null

    var responses = emptyList<CalendarHomeResponse>()
    /**
     * Starts as the same empty list; rebuild copies responses here before submitting them again.
     */
    var latestResponses = responses

    init {
        flexWrap = FlexWrap.WRAP
        setBackgroundColor(Color.WHITE)
        setDividerDrawable(context.getDrawable(com.quavoro.calendar.R.drawable.calendar_divider))
        setShowDivider(SHOW_DIVIDER_MIDDLE)

        // Only in the layout editor are cells built during construction.
        if (isInEditMode) {
            removeAllViews()
            executor.execute(MonthItemsTask(this, null))
        }

        ReentrantLock()
    }

    /**
     * Runs on the main looper, so every addView and cell bind happens on the UI thread; msg.obj is
     * cleared after use so the pooled Message stops holding the list.
     */
    internal val mHandle = object : Handler(context.mainLooper) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            val view = this@CalendarMonthView
            when (msg.what) {
                0 -> {
                    (msg.obj as List<CalendarViewItem>).forEach(view::addView)
                    msg.obj = null
                    // Newly added cells have no data yet, so responses already stored are bound to
                    // them again.
                    if (view.responses.isNotEmpty()) {
                        view.responses.forEach {
                            applyResponse(view, it, it.data)
                        }
                    }
                }
                1 -> {
                    // arg1 1 binds each response's own data; arg1 0 binds an empty list, clearing
                    // those days.
                    when (msg.arg1) {
                        1 -> (msg.obj as List<CalendarHomeResponse>).forEach {
                            applyResponse(view, it, it.data)
                        }
                        0 -> (msg.obj as List<CalendarHomeResponse>).forEach {
                            applyResponse(view, it, emptyList())
                        }
                    }
                    msg.obj = null
                }
            }
        }
    }


    fun setData(list: List<CalendarHomeResponse>) {
        // The assignment runs on the worker thread, while the list reaches the Handler as msg.obj.
        executor.execute {
            responses = list
            mHandle.sendMessage(Message.obtain().apply {
                what = 1
                obj = list
                arg1 = 1
            })
        }
    }

    fun setOnClick(click: ((year: Int, month: Int, day: Int) -> Unit)?) {
        onClick = click
    }

    /** A tap on [day] of [month] (the current, previous or next month): month is zero-based, as in Calendar.MONTH. */
    internal fun onDayClick(month: Calendar, day: Int) {
        onClick?.invoke(month[Calendar.YEAR], month[Calendar.MONTH], day)
    }

    /**
     * Recomputes the neighbouring months from currentMonth, posts a what-0 message carrying an
     * empty cell list, then resubmits any stored responses.
     */
    private fun rebuild() = executor.execute {
        previousMonth.set(Calendar.DAY_OF_MONTH, 1)
        previousMonth.set(
            Calendar.MONTH, currentMonth.get(Calendar.MONTH) - 1
        )
        nextMonth.set(Calendar.DAY_OF_MONTH, 1)
        nextMonth.set(
            Calendar.MONTH, currentMonth.get(Calendar.MONTH) + 1
        )
        mHandle.sendMessage(
            Message.obtain().apply {
                what = 0
                obj = arrayListOf<CalendarViewItem>()
            }
        )

        if (responses.isNotEmpty()) {
            latestResponses = responses
            // setData queues a further executor task, which runs only after this one returns.
            setData(responses)
        }
    }


    companion object {
        /**
         * Uses the same month matching as applyResponse but toggles highlighting instead of
         * binding data; previous is tested first, then next, then current, and a response matching
         * none changes nothing.
         */
        fun applyState(
            yearOfPrevious: Int,
            monthOfPrevious: Int,
            view: CalendarMonthView,
            yearOfNext: Int,
            monthOfNext: Int,
            year: Int,
            month: Int,
            response: CalendarHomeResponse,
            highlighted: Boolean
        ) {
            val yearOfResponse = response.year
            val monthOfResponse = response.month
            val dayOfResponse = response.day
            if (yearOfPrevious == yearOfResponse && monthOfPrevious == monthOfResponse) {
                /**上个月的*/
                view.previousMonthItems[dayOfResponse]?.setHighlighted(highlighted)
            } else if (yearOfNext == yearOfResponse && monthOfNext == monthOfResponse) {
                /**下个月的*/
                view.nextMonthItems[dayOfResponse]?.setHighlighted(highlighted)
            } else if (year == yearOfResponse && month == monthOfResponse) {
                /**当月的*/
                view.currentMonthItems[dayOfResponse]?.setHighlighted(highlighted)
            }
        }

        /**
         * Binds schemes to the cell for response.day, passing true to bindSchemes only for
         * current-month cells. Example: with currentMonth at MONTH 0, a response for month 11 of
         * the previous year matches previousMonth and goes to previousMonthItems.
         */
        fun applyResponse(
            view: CalendarMonthView,
            response: CalendarHomeResponse,
            schemes: List<CalendarHomeResponse.SchemeData>
        ) {
            val yearOfResponse = response.year
            val monthOfResponse = response.month
            val dayOfResponse = response.day
            val year = view.currentMonth.get(Calendar.YEAR)
            val month = view.currentMonth.get(Calendar.MONTH)
            val yearOfPrevious = view.previousMonth.get(Calendar.YEAR)
            val monthOfPrevious = view.previousMonth.get(Calendar.MONTH)
            val yearOfNext = view.nextMonth.get(Calendar.YEAR)
            val monthOfNext = view.nextMonth.get(Calendar.MONTH)
            if (yearOfPrevious == yearOfResponse && monthOfPrevious == monthOfResponse) {
                /**上个月的*/
                view.previousMonthItems[dayOfResponse]?.bindSchemes(schemes, false)
            } else if (yearOfNext == yearOfResponse && monthOfNext == monthOfResponse) {
                /**下个月的*/
                view.nextMonthItems[dayOfResponse]?.bindSchemes(schemes, false)
            } else if (year == yearOfResponse && month == monthOfResponse) {
                /**当月的*/
                view.currentMonthItems[dayOfResponse]?.bindSchemes(schemes, true)
            }
        }

        const val ZERO = 0
    }
}
