package com.quavoro.calendar.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.quavoro.calendar.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A week calendar: the weekday names over the seven days of the selected day's week. The layout names the classes
 * of both rows (attributes week_bar_view and week_view: a [WeekBar] and a [WeekView] with a (Context) or
 * (Context, AttributeSet) constructor). A day is selected by a tap or by [scrollToCalendar]; the intercept listener
 * hears of it before the selection moves, the week listener when another week shows, the month listener when
 * the month changes. Days with events ([addSchemeInDates]) carry a mark.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar)
    }

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int, holidays: Int)
    }

    interface OnWeekChangeListener {
        fun onWeekChange(weekCalendars: MutableList<Calendar>?)
    }

    private val weekView: WeekView
    private val schemeDates = HashSet<Calendar>()
    private var interceptListener: OnCalendarInterceptListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private var weekChangeListener: OnWeekChangeListener? = null

    var selectedCalendar: Calendar = Calendar.of(java.util.Calendar.getInstance())
        private set

    init {
        orientation = VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        val weekBarClass = a.getString(R.styleable.CalendarView_week_bar_view)
        val weekViewClass = a.getString(R.styleable.CalendarView_week_view)
        a.recycle()
        val weekBar = if (weekBarClass == null) WeekBar(context, null) else create(weekBarClass)
        weekBar.updateWeekLabels(1)
        addView(weekBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        weekView = create(weekViewClass ?: error("CalendarView needs a week_view class"))
        weekView.calendarView = this
        // in a frame of its own, as in a pager: the week view draws the selection from its own y, so that y is 0
        addView(FrameLayout(context).apply { addView(weekView) }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        showWeek()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> create(className: String): T {
        val type = Class.forName(className)
        val constructor = type.declaredConstructors.first { c ->
            c.parameterTypes.contentEquals(arrayOf(Context::class.java)) ||
                c.parameterTypes.contentEquals(arrayOf(Context::class.java, AttributeSet::class.java))
        }
        constructor.isAccessible = true
        return (if (constructor.parameterCount == 1) constructor.newInstance(context) else constructor.newInstance(context, null)) as T
    }

    private fun showWeek() {
        weekView.items = CalendarUtil.weekOf(selectedCalendar).onEach { it.hasScheme = it in schemeDates }
        weekView.invalidate()
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener?) {
        interceptListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnWeekChangeListener(listener: OnWeekChangeListener?) {
        weekChangeListener = listener
    }

    /** Selects the day [year]-[month]-[day] (month 1-based), showing its week. */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        select(Calendar(year, month, day))
    }

    fun select(calendar: Calendar) {
        interceptListener?.onCalendarIntercept(calendar)
        val old = selectedCalendar
        selectedCalendar = calendar
        val oldWeek = weekView.items
        showWeek()
        if (oldWeek != weekView.items) weekChangeListener?.onWeekChange(weekView.items.toMutableList())
        if (old.year != calendar.year || old.month != calendar.month) {
            monthChangeListener?.onMonthChange(calendar.year, calendar.month, 0)
        }
    }

    /** Marks the days given as yyyy-MM-dd as days with events; text in another form is skipped. */
    fun addSchemeInDates(dates: List<String>?) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        dates?.forEach { text ->
            runCatching { format.parse(text)!! }.getOrNull()?.let {
                schemeDates.add(Calendar.of(java.util.Calendar.getInstance().apply { time = it }))
            }
        }
        showWeek()
    }

    /** Clears every day's event mark. */
    fun removeSchemeInDates() {
        schemeDates.clear()
        showWeek()
    }
}
