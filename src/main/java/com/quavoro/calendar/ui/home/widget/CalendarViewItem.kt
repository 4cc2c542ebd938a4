/*
 * Builds one day cell of the month grid as a vertical stack: a day number, up to three coloured
 * scheme labels, a weighted spacer and a "+N" counter. bindDay fills the number and sets the
 * isToday or isOtherDay flag. bindSchemes fills the labels, and setHighlighted switches the
 * selected look on or off, falling back to whatever those flags call for. Only the two flags are
 * saved across instance state, wrapped together with the LinearLayout's own state in a Bundle.
 */
package com.quavoro.calendar.ui.home.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.BundleCompat
import com.quavoro.calendar.R
import com.quavoro.calendar.model.CalendarHomeResponse
import com.quavoro.textview.OswaldFontTextView

class CalendarViewItem(context: Context) : LinearLayout(context) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class DayType

    /**
     * This is 6dp in pixels, computed on first use without locking, so it must be read only on the
     * thread that owns the view.
     */
    private val corner by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.displayMetrics.density * 6f + 0.5f
    }

    /**
     * GradientDrawable reads eight values, an x and a y radius for each of the four corners, so
     * every corner gets the same rounding.
     */
    private val gdCornerRadii by lazy(LazyThreadSafetyMode.NONE) {
        floatArrayOf(
            corner, corner, corner, corner, corner, corner, corner, corner
        )
    }

    /**
     * bindDay sets this for today's cell. setHighlighted reads it to decide how the day number
     * looks once the highlight is removed.
     */
    @JvmField
    var isToday = false

    /**
     * bindDay sets this for days outside the shown month. When both flags are set, setHighlighted
     * checks isToday first.
     */
    @JvmField
    var isOtherDay = false

    private val dayView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
        typeface = Typeface.DEFAULT_BOLD
        this.setTextColor(
            ResourcesCompat.getColor(
                context.resources, R.color.calendar_text, context.theme
            )
        )
        // The day number is a 19dp square. At density 2.0, 19 * 2 + 0.5 = 38.5, which truncates to
        // 38px.
        layoutParams = LayoutParams(
            19.dpToPx(context.resources).toInt(),
            19.dpToPx(context.resources).toInt()
        ).apply {
            setMargins(
                6.dpToPx(context.resources).toInt(),
                6.dpToPx(context.resources).toInt(),
                0,
                0
            )
        }
    }

    /**
     * The three scheme labels are built the same way: one line and no ellipsis, so long titles are
     * cut off at the edge. Their colour and background come later from bindSchemeView.
     */
    private val firstSchemeView = TextView(context).apply {
        ellipsize = null
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        setPadding(
            2.dpToPx(context.resources).toInt(),
            0,
            2.dpToPx(context.resources).toInt(),
            0
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                0
            )
        }
    }

    private val secondSchemeView = TextView(context).apply {
        ellipsize = null
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        setPadding(
            2.dpToPx(context.resources).toInt(),
            0,
            2.dpToPx(context.resources).toInt(),
            0
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                0
            )
        }
    }

    private val thirdSchemeView = TextView(context).apply {
        ellipsize = null
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        setPadding(
            2.dpToPx(context.resources).toInt(),
            0,
            2.dpToPx(context.resources).toInt(),
            0
        )
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                4.dpToPx(context.resources).toInt(),
                0
            )
        }
    }

    /**
     * The counter stays hidden unless bindSchemes gets more than three entries. Its weight shares
     * the leftover height with the Space above it, and END gravity keeps the text at the right.
     */
    private val moreView = OswaldFontTextView(context).apply {
        visibility = GONE
        gravity = Gravity.END
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        setTextColor(-0x494848)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
            setMargins(0, 0, 4.dpToPx(context.resources).toInt(), 0)
        }
    }

    init {
        // Child order fixes the layout. The weighted Space soaks up spare height, so the day and
        // labels stay at the top while the counter is pushed down.
        orientation = VERTICAL
        isBaselineAligned = false
        addView(dayView)
        addView(firstSchemeView)
        addView(secondSchemeView)
        addView(thirdSchemeView)
        addView(Space(context), LayoutParams(0, 0).apply {
            weight = 1f
        })
        addView(moreView)
    }

    /**
     * With isCurrent false, both backgrounds are cleared and then enabled/activated are restored
     * from the flags. A cell with neither flag keeps its previous enabled and activated values,
     * which after a highlight are enabled and not activated.
     */
    fun setHighlighted(isCurrent: Boolean) {
        if (isCurrent) {
            this@CalendarViewItem.setBackgroundColor(-0xc0701)
            dayView.setBackgroundResource(R.drawable.bg_calendar_day)
            dayView.isActivated = false
            dayView.isEnabled = true
            dayView.isSelected = true
        }else {
            setBackgroundColor(0)
            dayView.setBackgroundResource(0)
            dayView.isSelected = false
            if(isToday) {
                dayView.isEnabled = true
                dayView.isActivated = true
            }else if(isOtherDay) {
                dayView.isActivated = false
                dayView.isEnabled = false
            }
        }
    }

    fun bindSchemes(data: List<CalendarHomeResponse.SchemeData>, isCurrent: Boolean) {
        // Only three labels exist, so the counter shows the overflow: 5 schemes give "+2", and 3
        // or fewer hide it.
        if(data.size > 3) {
            moreView.text = "+${data.size - 3}"
            moreView.visibility = VISIBLE
        }else {
            moreView.visibility = GONE
        }
        if(data.isEmpty()) {
            firstSchemeView.visibility = GONE
            secondSchemeView.visibility = GONE
            thirdSchemeView.visibility = GONE
        } else {
            val lastIndex = data.size - 1
            // Each return leaves bindSchemes itself, because forEachIndexed is inline. The loop
            // therefore ends at the last entry or at the third label, and entries past the third
            // are never visited. With two schemes, index 1 is the last one, so the third label is
            // hidden.
            data.forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        bindSchemeView(
                            firstSchemeView,
                            it.title,
                            it.colorInt,
                            isCurrent
                        )
                        if(index == lastIndex) {
                            secondSchemeView.visibility = GONE
                            thirdSchemeView.visibility = GONE
                            return
                        }
                    }

                    1 -> {
                        bindSchemeView(
                            secondSchemeView,
                            it.title,
                            it.colorInt,
                            isCurrent
                        )
                        if(index == lastIndex) {
                            thirdSchemeView.visibility = GONE
                            return
                        }
                    }

                    2 -> {
                        bindSchemeView(
                            thirdSchemeView,
                            it.title,
                            it.colorInt,
                            isCurrent
                        )
                        return
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun bindSchemeView(
        view: TextView, content: String?,
        color: Int, isCurrent: Boolean
    ) {
        // Alpha is out of 255 and replaces the scheme colour's own alpha. A current cell uses a
        // fill at alpha 50 with full-colour text, and other cells use a fill at alpha 26 with text
        // at alpha 179.
        if(isCurrent) {
            view.background = GradientDrawable().apply {
                setColor(ColorUtils.setAlphaComponent(color, 50))
                cornerRadii = gdCornerRadii
            }
            view.setTextColor(color)
        } else {
            view.background = GradientDrawable().apply {
                setColor(ColorUtils.setAlphaComponent(color, 26))
                cornerRadii = gdCornerRadii
            }
            view.setTextColor(
                ColorUtils.setAlphaComponent(color, 179)
            )
        }
        view.text = content
        // Visibility is set here because bindSchemes hides unused labels, and a label that is
        // bound again must show once more.
        view.visibility = VISIBLE
    }

    /**
     * The getter parses the shown text back to an Int, so reading it before any number is set
     * throws NumberFormatException.
     */
    var dayNum: Int
        get() = dayView.text.toString().toInt()
        set(value) {
            dayView.text = value.toString()
        }

    fun bindDay(day: Int, dayType: Int, isCurrent: Boolean) {
        dayNum = day
        when (dayType) {
            // 类型 1、2 为非当月的日期
            1, 2 -> {
                isOtherDay = true
                dayView.isEnabled = false
            }

            else -> {
                // For an in-month day, isCurrent marks today. It sets isToday and gives the day
                // number the same look as setHighlighted(true), but the cell gets a drawable
                // background instead of a colour.
                if(isCurrent) {
                    isToday = true
                    dayView.isActivated = false
                    dayView.isEnabled = true
                    dayView.isSelected = true
                    dayView.setBackgroundResource(R.drawable.bg_calendar_day)
                    setBackgroundResource(R.drawable.bg_calendar_item)
                }
            }
        }
    }

    /**
     * Unpacks the Bundle built by onSaveInstanceState. Any other state object is handed straight
     * to LinearLayout.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            isToday = state.getBoolean("isToday", false)
            isOtherDay = state.getBoolean("isOtherDay", false)
            super.onRestoreInstanceState(
                BundleCompat.getParcelable(state, "super", Parcelable::class.java)
            )
            return
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The parent state is nested under "super" so that LinearLayout still gets its own state
        // back. Android saves view state only for views that have an id.
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putBoolean("isToday", isToday)
        bundle.putBoolean("isOtherDay", isOtherDay)
        return bundle
    }

    companion object {
        /**
         * bindDay treats this type like every type other than 1 and 2, as a day in the shown
         * month.
         */
        const val defaultType = 0
    }
}

// dp 转 px，已加 0.5f，取整时四舍五入
private fun Int.dpToPx(resources: Resources): Float =
    resources.displayMetrics.density * this + 0.5f
