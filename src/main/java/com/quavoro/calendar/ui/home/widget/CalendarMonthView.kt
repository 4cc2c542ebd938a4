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
     * One worker thread runs the grid build, rebuild and setData in submission order, so responses
     * is always written in call order; views are still added only on the main thread through
     * mHandle.
     */
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Keyed by day of month; applyResponse and applyState look items up by response.day, and a day
     * with no entry is skipped.
     */
    val currentMonthItems = SparseArray<CalendarViewItem>(31)
    val previousMonthItems = SparseArray<CalendarViewItem>(10)
    val nextMonthItems = SparseArray<CalendarViewItem>(10)
    val currentMonth = Calendar.getInstance().apply { this[Calendar.DAY_OF_MONTH] = 1 }
    val previousMonth = Calendar.getInstance().apply {
        this[Calendar.DAY_OF_MONTH] = 1
        // Calendar is lenient by default, so month -1 from January resolves to December of the
        // previous year when a field is next read.
        this[Calendar.MONTH] = currentMonth.get(Calendar.MONTH) - 1
    }
    val nextMonth = Calendar.getInstance().apply {
        this[Calendar.DAY_OF_MONTH] = 1
        this[Calendar.MONTH] = currentMonth.get(Calendar.MONTH) + 1
    }

    /**
     * Used for the first seven items added, the weekday header row. One params instance is shared
     * by all those items.
     */
    private val fullWidthParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(105, this)
    ).apply {
        flexGrow = 1f
        isWrapBefore = true
    }
    private val itemParams = FlexboxLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(105, this)
    ).apply {
        flexGrow = 1f
    }

    private var onClick: ((year: Int, month: Int, day: Int) -> Unit)? = null
    private val rebuildTask = Runnable { rebuild() }

    var responses = emptyList<CalendarHomeResponse>()
    var latestResponses = responses

    init {
        flexWrap = FlexWrap.WRAP
        setBackgroundColor(Color.WHITE)
        dividerDrawable = context.getDrawable(com.quavoro.calendar.R.drawable.calendar_divider)
        showDivider = SHOW_DIVIDER_MIDDLE

        // The whole grid is built off the main thread and handed over as a single list, so the
        // layout gets every item at once.
        if (isInEditMode) {
            removeAllViews()
            executor.execute {
                previousMonthItems.clear()
                currentMonthItems.clear()
                nextMonthItems.clear()
                val list = arrayListOf<CalendarViewItem>()
                // 日程表，从周日开始
                APP_WEEK_DAYS.forEach { week ->
                    addViewItem(list, week.toString(), null, false)
                }
                // 上个月的最后一天
                val previousDaysCount = currentMonth.getLastDayCountOfPreviousMonth()
                for (day in previousDaysCount downTo 1) {
                    val previousMonthDay = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.MONTH, currentMonth.get(Calendar.MONTH) - 1)
                    }
                    addViewItem(list, day.toString(), previousMonthDay, false)
                        .apply {
                            previousMonthItems.put(day, this)
                        }
                }
                // 当月的天数
                for (day in 1..currentMonth.getDayCountOfMonth()) {
                    addViewItem(list, day.toString(), currentMonth, true)
                        .apply {
                            currentMonthItems.put(day, this)
                        }
                }
                // 差量，下个月需要补充的空缺
                val nextCount = (7 - (list.size % 7)) % 7
                for (day in 1..nextCount) {
                    val nextMonthDay = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_MONTH, day)
                        set(Calendar.MONTH, currentMonth.get(Calendar.MONTH) + 1)
                    }
                    addViewItem(list, day.toString(), nextMonthDay, false)
                        .apply {
                            nextMonthItems.put(day, this)
                        }
                }

                mHandle.sendMessage(Message.obtain().apply {
                    what = 0
                    obj = list
                })
            }

        }

        ReentrantLock()
    }

    /**
     * what 0 adds built items and then reapplies any stored responses, because items only exist
     * after this step. what 1 with arg1 1 binds each response's data, and arg1 0 binds an empty
     * list to clear it.
     */
    private val mHandle = object : Handler(context.mainLooper) {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            val view = this@CalendarMonthView
            when (msg.what) {
                0 -> {
                    (msg.obj as List<CalendarViewItem>).forEach(view::addView)
                    // Drops the list reference once the views are attached.
                    msg.obj = null
                    if (view.responses.isNotEmpty()) {
                        view.responses.forEach {
                            applyResponse(view, it, it.data)
                        }
                    }
                }
                1 -> {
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
        executor.execute {
            // Assigned on the worker thread, so it is ordered after any pending rebuild that reads
            // responses.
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
                // This list is empty, so this message adds no views and only reapplies stored
                // responses.
                obj = arrayListOf<CalendarViewItem>()
            }
        )

        if (responses.isNotEmpty()) {
            latestResponses = responses
            setData(responses)
        }
    }


    private fun addViewItem(
        list: ArrayList<CalendarViewItem>,
        day: String, date: Calendar? = null,
        isCurrentMonth: Boolean = true
    ): CalendarViewItem {
        val view = CalendarViewItem(date, day, isCurrentMonth, context).apply {
            // Checked before this item is added, so list sizes 0 to 6 are the header row.
            layoutParams = if (list.size < 7) {
                fullWidthParams
            } else {
                itemParams
            }
            isClickable = true
            setOnClickListener {
                // Header items have a null date, so clicks on them do nothing. The month passed on
                // is zero-based, as in Calendar.MONTH.
                if (date != null) {
                    onClick?.invoke(
                        date[Calendar.YEAR],
                        date[Calendar.MONTH],
                        date[Calendar.DAY_OF_MONTH]
                    )
                }
            }
        }
        list.add(view)
        return view
    }

    companion object {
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
            // The previous month is tested first, then the next month, then the current one; only
            // the first match is updated.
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

        fun applyResponse(
            view: CalendarMonthView,
            response: CalendarHomeResponse,
            schemes: List<CalendarSchemeResponse>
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
