/*
 * Displays a countdown as two-digit minutes and two-digit seconds. Despite their names, the hour
 * views hold minutes and the minute views hold seconds. Whole hours are dropped, and the view
 * starts at 00:00.
 */
package com.quavoro.aiinterview.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import o000O0o0.ViewCountDownBinding

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ViewCountDownBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setCountDown(0)
    }

    fun setCountDown(timeSeconds: Long) {
        // Example: 3725 s gives 3725 % 3600 = 125, so 125 / 60 = 2 minutes and 125 % 60 = 5
        // seconds, shown as 02:05.
        val timeToString = (timeSeconds % 3600 / 60).toString()
        val timeToStringOne = (timeSeconds % 3600 % 60).toString()

        // A single-digit value gets a leading "0" in the tens view and its only digit in the ones
        // view.
        binding.hourTens.text =
            if (timeToString.length < 2) "0" else timeToString[0].toString()
        binding.hourOnes.text =
            if (timeToString.length < 2) timeToString[0].toString() else timeToString[1].toString()

        binding.minuteTens.text =
            if (timeToStringOne.length < 2) "0" else timeToStringOne[0].toString()
        binding.minuteOnes.text =
            if (timeToStringOne.length < 2) timeToStringOne[0].toString() else timeToStringOne[1].toString()


        // At ten seconds or less, only the seconds digits switch to the warning colour. The minute
        // digits keep their layout colour.
        if (timeSeconds <= 10) {
            binding.minuteTens.setTextColor(0xFFFF4745.toInt())
            binding.minuteOnes.setTextColor(0xFFFF4745.toInt())
        } else {
            binding.minuteTens.setTextColor(0xFF606BEF.toInt())
            binding.minuteOnes.setTextColor(0xFF606BEF.toInt())
        }
    }
}
