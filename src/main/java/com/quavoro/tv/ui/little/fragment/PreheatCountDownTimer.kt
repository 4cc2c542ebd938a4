/*
 * Counts down from the start duration in one-second ticks and writes the remaining time as days,
 * hours, minutes and seconds into the fragment's firstTextView while the fragment is resumed. When
 * the count ends, it sets the shared live status to UPCOMING.
 */
package com.quavoro.tv.ui.little.fragment

import android.os.CountDownTimer
import com.quavoro.tv.model.LittleLiveStatus

class PreheatCountDownTimer(
    private val fragment: PreheatFragment,
    startDuration: Long,
) : CountDownTimer(startDuration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks that arrive while the fragment is paused are dropped and leave the previous text,
        // but the countdown keeps running.
        if (fragment.isResumed.not()) {
            return
        }
        val binding = fragment.binding

        // Example: 90061000 ms gives 90061 s, which is 1 day, 1 hour, 1 minute and 1 second;
        // integer division drops the partial second.
        val totalSeconds = millisUntilFinished / 1000
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 3600) % 24
        val days = (totalSeconds / 3600) / 24

        binding.firstTextView.text = when {
            days > 0 -> {
                "${days}天 ${hours}小时 ${minutes}分钟 ${totalSeconds % 60}秒"
            }

            hours > 0 -> {
                "0天 ${hours}小时 ${minutes}分钟 ${totalSeconds % 60}秒"
            }

            minutes > 0 -> {
                "0天 0时 ${minutes}分钟 ${totalSeconds % 60}秒"
            }

            else -> {
                "0天 0时 ${minutes}分 ${totalSeconds % 60}秒"
            }
        }
    }

    override fun onFinish() {
        fragment.viewModel.liveStatus.value = LittleLiveStatus.UPCOMING
    }
}
