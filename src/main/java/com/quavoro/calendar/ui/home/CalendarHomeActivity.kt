package com.quavoro.calendar.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.calendar.databinding.CalendarActivityHomeBinding
import com.quavoro.calendar.ui.detail.CalendarDetailFragment
import com.quavoro.calendar.ui.home.widget.CalendarViewPager
import com.quavoro.dalibrary.DAHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 招聘日历 (route calendar/main, extras "time" yyyy-MM-dd and "style"): the month calendar, one page a month with the
 * day's recruitment and exam events, and the day view (a week strip over the chosen day's events) that a tap on a
 * day opens; style 1 opens on the day view of "time" (today when empty). Back from the day view returns to the
 * month.
 */
class CalendarHomeActivity : BaseViewBindingActivity<CalendarActivityHomeBinding>() {

    val viewModel: CalendarVM by viewModels()

    val daPage = DAHelper.DAPage().apply { pageName = "calendar_index" }

    val binding: CalendarActivityHomeBinding
        get() = viewBinding

    private var bindingInitialized = false

    private val time by lazy(LazyThreadSafetyMode.NONE) { IntentArgumentSupplier(this, 0).invoke() as String }
    private val style by lazy(LazyThreadSafetyMode.NONE) { IntentArgumentSupplier(this, 1).invoke() as Int }

    private var dayMode = false

    private val backToMonth = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = showMonth()
    }

    override fun createViewBinding(): CalendarActivityHomeBinding =
        CalendarActivityHomeBinding.inflate(layoutInflater).also { bindingInitialized = true }

    fun isBindingInitialized() = bindingInitialized

    fun isDayMode() = dayMode

    override fun initView(savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, HomeWindowInsetsListener(this))
        binding.titleBar.title = "招聘日历"
        binding.titleBar.addBackButton().setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        CalendarViewPager.initialize(binding.viewPager, this)
        binding.viewPager.setOnCalendarChangeListener { year, month -> HomeMonthChangeListener(this).invoke(year, month) }
        HomeMonthChangeListener(this).invoke(binding.viewPager.getCurrentYear(), binding.viewPager.getCurrentMonth())
        binding.titleBar.addTextButton(null, "分享").setOnClickListener { CalendarHomeActionHandler(this, 8).invoke(null) }
        binding.oswaldFontTextView.setOnClickListener { CalendarHomeActionHandler(this, 1).invoke(null) }
        binding.shapeTextView.setOnClickListener { CalendarHomeActionHandler(this, 6).invoke(null) }
        binding.shapeTextView2.setOnClickListener { CalendarHomeActionHandler(this, 9).invoke(null) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, CalendarDetailFragment()).commitNow()
        }
        onBackPressedDispatcher.addCallback(this, backToMonth)
    }

    override fun initListener() {
        viewModel.selectedDateLive.observe(this, FunctionObserver(CalendarHomeActionHandler(this, 0)))
        viewModel.errorMessage.observe(this, FunctionObserver(CalendarHomeActionHandler(this, 4)))
        if (style == 1) {
            if (time.isEmpty()) CalendarHomeActionHandler(this, 6).invoke(null) else viewModel.selectedDateLive.value = time
        }
    }

    /** Opens the day view on [date] (yyyy-MM-dd; the month and day may have one digit). */
    fun scrollToDate(date: String) {
        val parts = date.split('-').mapNotNull { it.trim().toIntOrNull() }
        if (parts.size != 3) return
        val normalized = "${parts[0]}-${viewModel.formatTwoDigits(parts[1])}-${viewModel.formatTwoDigits(parts[2])}"
        dayMode = true
        backToMonth.isEnabled = true
        binding.nestedScrollView.visibility = View.INVISIBLE
        binding.group.visibility = View.GONE
        binding.frameLayout.visibility = View.VISIBLE
        binding.textView.text = normalized
        viewModel.emitTime(normalized)
    }

    private fun showMonth() {
        dayMode = false
        backToMonth.isEnabled = false
        binding.frameLayout.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.shapeTextView.visibility = View.GONE
        HomeMonthChangeListener(this).invoke(binding.viewPager.getCurrentYear(), binding.viewPager.getCurrentMonth())
    }

    /** Reloads the month pages after [delay] ms (they reload when the search type is posted again). */
    fun refreshWithDelay(delay: Long) {
        lifecycleScope.launch {
            delay(delay)
            viewModel.filterCount.value = viewModel.filterCount.value
        }
    }
}
