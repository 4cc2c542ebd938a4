/*
 * Inflates the today calendar layout into itself and fills its day and month text views once,
 * during construction, from the device's current date. Nothing refreshes the date afterwards, so a
 * view that stays alive past midnight shows the previous day.
 */
package com.quavoro.message.ui.todayopportunity.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.quavoro.message.R

import java.util.Calendar

/**
 * 今日公历
 */
class TodayCalendarLayout @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null
) : ConstraintLayout(context , attrs , 0) {


    init {
        LayoutInflater.from(context).inflate(
            R.layout.msg_layout_today_calendar , this
        )

        // Throws with the resource name if the inflated layout lacks either text view.
        val day = ViewBindings.findChildViewById<TextView>(this, R.id.mTxtTodayDay)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.mTxtTodayDay)))
        val month = ViewBindings.findChildViewById<TextView>(this, R.id.mTxtTodayMonth)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(R.id.mTxtTodayMonth)))
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DAY_OF_MONTH)
        // Pads the day to two digits, so the 5th becomes "05".
        val todayDay = if (today < 10) {
            "0${today}"
        } else {
            "${today}"
        }
        // Calendar.MONTH counts from zero, so March (2) becomes 3, then "03", and the view shows
        // "/03".
        val todayMonth = calendar.get(Calendar.MONTH) + 1
        val monthDay = if (todayMonth < 10) {
            "0${todayMonth}"
        } else {
            "${todayMonth}"
        }
        day.text = todayDay
        month.text = "/${monthDay}"

    }
}
