/*
 * Shows one day at a time while keeping a week calendar view and a near-endless ViewPager2 of day
 * pages in step. The start date arrives as a "year-month-day" extra. initView parses it, selects
 * that date in the calendar and parks the pager on the middle page. Swiping a page moves the
 * calendar selection one day back or forward, and tapping a day in the calendar jumps the pager by
 * the day offset. The flags areUserScroll and areUserClick stop each side from reacting to the
 * change the other side just made. The selected date and month go to the view model, and its
 * marked dates come back as calendar schemes.
 */
package com.quavoro.calendar.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.extension.setupStatusBar
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.baselibrary.widget.timepicker.DatePickerDialog
import com.quavoro.baselibrary.widget.timepicker.TimePickerOptions
import com.quavoro.baselibrary.widget.titlebar.TitleBarOptions
import com.quavoro.calendar.ui.calendarview.Calendar2
import com.quavoro.calendar.ui.calendarview.CalendarUtils
import com.quavoro.calendar.ui.calendarview.CalendarView
import com.quavoro.calendar.ui.dialog.ScheduleDialog
import com.quavoro.dalibrary.DaTracker
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.view.ViewExtensions.onClick
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import databinding.ActivityCalendarDetailBinding
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

/**
 * 日历详情页
 */
@RouterAnno(
    host = "calendar",
    path = "details",
    desc = "\u65e5\u5386\u8be6\u60c5\u9875",
)
/**
 * Router target under host "calendar" and path "details". The page reads its start date from the
 * KEY_TIME extra, and start() is the direct way to launch it with that extra.
 */
class CalendarDetailActivity : BaseActivity<ActivityCalendarDetailBinding>() {

    private val viewModel: CalendarDetailViewModel by viewModels()

    /**
     * The page name set here is sent with each track call and is also passed to ScheduleDialog.
     */
    private val analytics = DaTracker
        .Builder()
        .setPageName("calendar_week")

    /**
     * The "00" pattern pads to two digits, so month 3 becomes "03". That keeps the built strings
     * in the "yyyy-MM-dd" and "yyyy-MM" shapes that DateUtils.parse is given elsewhere.
     */
    private val decimalFormat = DecimalFormat().apply {
        applyPattern("00")
    }
    private val viewPagerAdapter by lazy(LazyThreadSafetyMode.NONE) { CalendarPagerAdapter(this) }

    /**
     * Starts at Int.MAX_VALUE / 2 = 1073741823 so the pager can move a long way in both
     * directions. onPageSelected compares each new position with this value to pick a direction,
     * so it must be updated after every page change.
     */
    private var currentItemPosition = 0 + (Int.MAX_VALUE / 2)

    /**
     * Set when a swipe has moved the calendar selection. The intercept listener uses it once to
     * ignore the calendar callback that this move causes.
     */
    private var areUserScroll = false

    /**
     * Set when a calendar tap drives the pager, so that onPageSelected skips the page change this
     * causes. It is cleared as soon as the pager starts dragging or settling again.
     */
    private var areUserClick = false

    /**
     * Falls back to an empty string when the extra is missing. The value is later parsed with
     * "yyyy-MM-dd".
     */
    private val timeArg: String by lazy(LazyThreadSafetyMode.NONE) {
        ParameterSupport.getString(intent, KEY_TIME) ?: ""
    }

    companion object {
        fun start(
            context: Context, year: Int, month: Int, day: Int
        ) {
            val intent =
                Intent(context, CalendarDetailActivity::class.java).apply {
                    // The parts are not zero-padded here: month 3 and day 5 give "-3-5". The month
                    // is stored exactly as the caller passes it.
                    putExtra(KEY_TIME, "$year-$month-$day")
                }
            context.startActivity(intent)
        }

        const val KEY_TIME = "time"
    }

    private fun setDateText(time: String) {
        // The month check runs first, against the view model's current date, and only then is the
        // selected date stored.
        updateMonthIfChanged(time)
        viewModel.setSelectedDate(time)
    }

    /** 选中日期的年月与当前月份不同时，更新当前月份 */
    private fun updateMonthIfChanged(time: String) {
        // Both values are parsed as "yyyy-MM", so only the year and month are compared.
        // Calendar.MONTH is 0-based, which is why 1 is added before formatting: MONTH 11 becomes
        // "12".
        val time1 = DateUtils.parse(time, "yyyy-MM")
        val current = DateUtils.parse(viewModel.currentDate(), "yyyy-MM")
        if (time1.get(Calendar.MONTH) != current.get(Calendar.MONTH) ||
            time1.get(Calendar.YEAR) != current.get(Calendar.YEAR)
        ) {
            viewModel.setCurrentMonth(
                "${time1.get(Calendar.YEAR)}-${decimalFormat.format(time1.get(Calendar.MONTH) + 1)}"
            )
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Any non-idle state (dragging or settling) means the pager is moving on its own
            // again, so later selections are handled as swipes.
            if (state != ViewPager2.SCROLL_STATE_IDLE) {
                areUserClick = false
            }
        }

        // Swipes move the selection by exactly one day. For example, position 1073741822 below
        // 1073741823 steps back a day. Any position that is not smaller, including an equal one,
        // steps forward. Calendar.add carries the step across month and year boundaries.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (areUserClick) return
            areUserScroll = true
            val selectedCalendar = binding.calendarView.getSelectedCalendar()
            // Calendar2 months are 1-based and java.util.Calendar months are 0-based, hence the -1
            // here and the +1 when reading back.
            val instance = Calendar.getInstance()
                instance.set(Calendar.YEAR, selectedCalendar.year)
                instance.set(Calendar.MONTH, selectedCalendar.month - 1)
                instance.set(Calendar.DAY_OF_MONTH, selectedCalendar.day)
            if (position < currentItemPosition) {
                instance.add(Calendar.DAY_OF_MONTH, -1)
                scrollToDate(instance[Calendar.YEAR], instance[Calendar.MONTH] + 1, instance[Calendar.DAY_OF_MONTH])
            } else {
                instance.add(Calendar.DAY_OF_MONTH, 1)
                scrollToDate(instance[Calendar.YEAR], instance[Calendar.MONTH] + 1, instance[Calendar.DAY_OF_MONTH])
            }
            setDateText(
                "${instance[Calendar.YEAR]}-${decimalFormat.format(instance[Calendar.MONTH] + 1)}" +
                        "-${decimalFormat.format(instance[Calendar.DAY_OF_MONTH])}"
            )
            // This position becomes the reference for the direction of the next swipe.
            currentItemPosition = position
        }
    }

    /**
     * 日期选择器的回调
     */
    fun onDateSelected(date: Date, selectView: View) {
        onDatePicked(date, selectView)
    }

    /**
     * 通过选择器选择日期
     */
    private fun onDatePicked(date: Date, selectView: View) {
        // Sets the header right away. The calendar's month-change listener may rewrite it after
        // the scroll.
        binding.tvDate.text = DateUtils.format(date, "yyyy.MM")

        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        scrollToDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Single entry point for moving the calendar. It is used by swipes, the picker, week changes
     * and start-up.
     */
    private fun scrollToDate(year: Int, month: Int, day: Int) {
            binding.calendarView.scrollToCalendar(year, month, day)
    }



    @SuppressLint("SetTextI18n")
    override fun setupListeners() {
        // Each "yyyy-MM-dd" string becomes a Calendar2 with an empty Scheme, keyed by its
        // toString(). Duplicate dates collapse into one map entry, and a null list is ignored.
        viewModel.markedDates().observe(this) { dates ->
            if (dates == null) return@observe
            val map = hashMapOf<String, Calendar2>()
            for (time in dates) {
                val date = DateUtils.parse(time, "yyyy-MM-dd")
                val schemeDate = Calendar2().apply {
                    this.year = date.get(Calendar.YEAR)
                    this.month = date.get(Calendar.MONTH) + 1
                    this.day = date.get(Calendar.DATE)
                    scheme = Calendar2.Scheme()
                }
                val key = schemeDate.toString()
                map[key] = schemeDate
            }
            binding.calendarView.setSchemeDate(map)
        }
        // The header is shown as "year.MM" whenever the calendar reports a month change.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvDate.text = "$year.${decimalFormat.format(month)}"
        }
        binding.tvDate.onClick {
            // The picker's years are limited to 2022–2030. Its default is the launch date from
            // timeArg, not the current selection.
            DatePickerDialog(this)
                .setYearRange(2022, 2030)
                .setListener(DatePickerListener(this))
                .setTitle("选择日期")
                .setDefaultDate(DateUtils.parse(timeArg, "yyyy-MM-dd"))
                .setType(TimePickerOptions.DatePickerType.YMD).show()
        }

        binding.calendarView.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener{
            // Every path returns false. If the call follows a swipe, only the flag is cleared.
            // Otherwise the tapped date is stored and the pager is moved by the day offset.
            override fun onCalendarIntercept(calendar: Calendar2): Boolean {
                areUserClick = true
                if (areUserScroll) {
                    areUserScroll = false
                    return false
                }
                areUserClick = true
                setDateText(
                    "${calendar.year}-${decimalFormat.format(calendar.month)}" +
                            "-${decimalFormat.format(calendar.day)}"
                )
                // An offset of 0 means the tapped day is already selected, so the pager stays put.
                // Otherwise the pager moves by that many pages, for example from 1073741823 with
                // an offset of 2 to 1073741825.
                val dayOffset = CalendarUtils.getDayOffset(calendar, binding.calendarView.getSelectedCalendar())
                if (dayOffset == 0) return false
                val currentItem = binding.viewPager.currentItem + dayOffset
                // Keeps the target index inside the adapter's 0 until Int.MAX_VALUE range.
                // currentItemPosition is updated first so later swipes compare against the new
                // page.
                if (currentItem >= 0 && currentItem < Int.MAX_VALUE) {
                    currentItemPosition = currentItem
                    binding.viewPager.setCurrentItem(currentItem, false)
                } else return false
                return false
            }

            override fun onCalendarInterceptClick(calendar: Calendar2, isClick: Boolean) {

            }

        })

        binding.calendarView.setOnWeekChangeListener { calendars ->
            onWeekDataChanged(calendars)
        }
    }

    /** 周切换时，按选中日期在周内的位置滚动到新周的对应日期 */
    private fun onWeekDataChanged(calendars: List<Calendar2>) {
        // Picks the same slot in the new week as the selected day held in its own week. If the new
        // list has no item at that index, nothing scrolls.
        val sel = binding.calendarView.getSelectedCalendar()
        val pos = CalendarUtils.getWeekPosition(sel.year, sel.month, sel.day, 1)
        val target = calendars.getOrNull(pos) ?: return
        scrollToDate(target.year, target.month, target.day)
    }

    override fun inflateBinding(): ActivityCalendarDetailBinding {
        return ActivityCalendarDetailBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Dark status bar icons over an immersive layout. The title bar is then pushed down below
        // the status bar.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
        StatusBarUtils.immersive(this)
        setupStatusBar(this)

        // 标题栏顶部留出状态栏高度
        val titleBar: View = binding.titleBar
        val params = titleBar.layoutParams as ViewGroup.MarginLayoutParams
        // On API 30 and above, the status bar inset comes from the window metrics. Older versions
        // read the system "status_bar_height" dimen and fall back to 0 if it is missing.
        val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }
        params.setMargins(0, top, 0, 0)
        titleBar.layoutParams = params

        binding.titleBar.applyStyle(TitleBarOptions.TitleBarStyle.WHITE_NORMAL)
            .onClick {
                // Opens ScheduleDialog for the currently selected day, using a zero-padded
                // "year-MM-dd" string, then records a tracking event.
                val selectedCalendar = binding.calendarView.getSelectedCalendar()
                val dialog = ScheduleDialog(
                    this,
                    analytics.getPageName(),
                    "${selectedCalendar.month}月${selectedCalendar.day}日有这些招聘/考试日程，一键查看>>",
                    "${selectedCalendar.year}-${decimalFormat.format(selectedCalendar.month)}-" +
                            decimalFormat.format(selectedCalendar.day)
                )
                dialog.show()
                analytics.track("calendar", "calendar_1005")
            }

        binding.titleBar.leftView.onClick { onBackPressed() }
        // At start-up the header, selected date and calendar position are all set from timeArg
        // before the adapter is attached. The pager is then put on the middle page without
        // animation.
        val calendar = DateUtils.parse(timeArg, "yyyy-MM-dd")
        binding.tvDate.text = "${calendar[Calendar.YEAR]}.${decimalFormat.format(calendar[Calendar.MONTH] + 1)}"
        setDateText(
            (calendar[Calendar.YEAR]).toString() + "-" + decimalFormat.format(calendar[Calendar.MONTH] + 1) + "-" + decimalFormat.format(
                calendar[Calendar.DATE]
            )
        )
        scrollToDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        binding.viewPager.adapter = viewPagerAdapter

        binding.viewPager.setCurrentItem(currentItemPosition, false)

        // 初始化当前月份
        viewModel.setCurrentMonth("${calendar[Calendar.YEAR]}-${decimalFormat.format(calendar[Calendar.MONTH] + 1)}")
        analytics.track("calendar", "calendar_1004")
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume. The callback is therefore
        // attached only while the activity is resumed, and never twice.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    fun setTipText(tipText: String) {
        // Replaces the text of the tvTip label.
        binding.tvTip.text = tipText
    }


    /**
     * Reports Int.MAX_VALUE pages, and every page gets a new CalendarDetailFragment with no
     * arguments. The page position matters only to this activity's date arithmetic.
     */
    class CalendarPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        override fun getItemCount() = Int.MAX_VALUE

        override fun createFragment(position: Int): Fragment {
            return CalendarDetailFragment()
        }

    }
}
