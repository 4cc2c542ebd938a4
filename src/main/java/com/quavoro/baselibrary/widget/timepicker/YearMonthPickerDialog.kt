/*
 * Bottom-sheet dialog for picking a year and month. onCreate sets the content, pads the bottom for
 * the navigation bar and styles both wheels alike. It then hooks the label clicks and initializes
 * the WheelTime from calendar, falling back to the start bound when calendar lies outside the
 * allowed range. It attaches the selection callback only when listener is already set. listener,
 * calendar and the WheelTime bounds are read only in onCreate, so they must be set before the
 * dialog is created.
 */
package com.quavoro.baselibrary.widget.timepicker

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import com.contrarywind.view.WheelView
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseDialogDatePickerBinding
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.viewdialog.ViewDialog
import java.util.Calendar
import java.util.Date
import timepicker.PickerButtonListener
import timepicker.YearMonthPickerCallback

class YearMonthPickerDialog(context: Context) : ViewDialog(context, R.style.AppTheme_BottomSheetDialog) {
    /**
     * Inflated at construction so wheelTime can wrap its wheels before onCreate runs.
     */
    private val binding = BaseDialogDatePickerBinding.inflate(layoutInflater, this, false)
    var listener: OnTimePickerListener? = null
    val wheelTime: WheelTime = WheelTime(binding.yearWheel, binding.monthWheel)
    /**
     * Date shown initially; defaults to now.
     */
    var calendar: Calendar = Calendar.getInstance()

    override fun onCreate() {
        super.onCreate()
        setContentView(binding.root)
        // Posted so it runs after the view is attached, when root insets can be read; missing
        // insets fall back to zero.
        binding.root.post {
            // Bottom padding is 5dp plus the navigation bar inset; the other sides keep theirs.
            val inset = ViewCompat.getRootWindowInsets(binding.root)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars()) ?: Insets.NONE
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                5.dpToPx(context) + inset.bottom
            )
        }
        // Inset dispatches for the root go to a YearMonthPickerCallback, the same type later used
        // as the selection callback.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, YearMonthPickerCallback(this))

        binding.apply {
            yearWheel.setLabel("年")
            monthWheel.setLabel("月")

            yearWheel.isCenterLabel = false
            monthWheel.isCenterLabel = false

            yearWheel.setItemsVisibleCount(5)
            monthWheel.setItemsVisibleCount(5)

            yearWheel.setLoop(false)
            monthWheel.setLoop(false)

            yearWheel.setTextSize(18f)
            monthWheel.setTextSize(18f)

            yearWheel.setTextColorCenter(0xff3f424f.toInt())
            monthWheel.setTextColorCenter(0xff3f424f.toInt())

            yearWheel.setTextColorOut(0xff9ea2ae.toInt())
            monthWheel.setTextColorOut(0xff9ea2ae.toInt())

            yearWheel.setDividerColor(0xfff2f4f7.toInt())
            monthWheel.setDividerColor(0xfff2f4f7.toInt())

            yearWheel.setDividerType(WheelView.DividerType.RANGE)
            monthWheel.setDividerType(WheelView.DividerType.RANGE)
            yearWheel.setLineSpacingMultiplier(2.5f)
            monthWheel.setLineSpacingMultiplier(2.5f)

            yearWheel.setAlphaGradient(true)
            monthWheel.setAlphaGradient(true)

            yearWheel.setTypeface(Typeface.DEFAULT_BOLD)
            monthWheel.setTypeface(Typeface.DEFAULT_BOLD)

            monthWheel.setGravity(Gravity.CENTER)
            yearWheel.setGravity(Gravity.CENTER)

            // The second argument tells the year label (0) apart from the month label (1).
            yearLabel.setOnClickListener(PickerButtonListener(this@YearMonthPickerDialog, 0))
            monthLabel.setOnClickListener(PickerButtonListener(this@YearMonthPickerDialog, 1))

        }

        // 选择时间监听
        listener?.let { listener ->
            wheelTime.selectCallback = YearMonthPickerCallback(this)
        }

        // 时间初始化
        calendar.apply {
            val year = get(Calendar.YEAR)
            // Stays zero-based, as initWheels expects.
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DAY_OF_MONTH)
            val hour = get(Calendar.HOUR)
            val minute = get(Calendar.MINUTE)
            val second = get(Calendar.SECOND)

            // Dates are packed as yyyymmdd integers so the range check is a plain integer
            // comparison, e.g. 17 May 2024 gives 20240517, tested against the default bounds
            // 19000101..21001231.
            val currentDate = year * 10000 + (month + 1) * 100 + day
            val defaultStartDate = wheelTime.startYear * 10000 + wheelTime.startMonth * 100 + wheelTime.startDay
            val defaultEndDate = wheelTime.endYear * 10000 + wheelTime.endMonth * 100 + wheelTime.endDay

            if (currentDate in defaultStartDate..(defaultEndDate)) {
                wheelTime.initWheels(year, month, day, hour, minute, second)
            } else {
                // An out-of-range date opens at the start bound, with startMonth made zero-based
                // to match month.
                wheelTime.initWheels(
                    wheelTime.startYear,
                    wheelTime.startMonth - 1,
                    wheelTime.startDay,
                    hour,
                    minute,
                    second
                )
            }
        }
    }

    fun setTitle(title: String?) {
        // Shown in the layout's dayLabel view.
        binding.dayLabel.text = title
    }

    /**
     * Implemented by callers; onTimeChanged defaults to doing nothing.
     */
    interface OnTimePickerListener {
        fun onTimeSelected(date:Date, view:View)
        fun onTimeChanged(date: Date) = Unit
    }
}
