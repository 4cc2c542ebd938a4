/*
 * Module-wide helpers: clipboard copy, counts shown in 万 above 10000, short-text truncation,
 * checks for the QA home activity and login, vibration chosen by API level, and whitespace
 * collapsing.
 */
package com.quavoro.question.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.vibrateDevice
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.regex.Pattern

internal object Utils {
    private val WHITESPACE_PATTERN = Pattern.compile("\\s+")

    fun copyToClipboard(content: String) {
        // Does nothing when the clipboard service is unavailable; the clip label is empty.
        application.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("", content))
    }

    /**
     * 格式化数值
     * 1. null -> ""
     * 2. 不大于1万 -> 原样输出
     * 3. 大于1万 -> “x.x万+”形式（向下取整，最多保留1位小数）
     */
    fun formatCount(integer: Int?) = integer?.let {
        when {
            // 12345 gives 1.2345, cut down to one decimal as "1.2万+"; 20000 gives "2万+"; exactly
            // 10000 stays "10000"; the separator follows the default locale.
            it > 10000 -> {
                val numberInstance = NumberFormat.getNumberInstance()
                numberInstance.roundingMode = RoundingMode.DOWN
                numberInstance.maximumFractionDigits = 1
                numberInstance.isGroupingUsed = false
                numberInstance.format(it / 10000f) + "万+"
            }
            else -> it.toString()
        }
    } ?: ""

    internal fun ellipsize(text: String?) = when {
        text == null -> null
        // Ten or more characters become the first 8 plus "…", so a 9-character text is kept whole.
        text.length > 9 -> "${text.take(8)}…"
        else -> text
    }

    fun isQAHomeVisible() = ActivityManageUtil.isActivityExist(QAHomeActivity::class.java)

    fun vibrate() {
        // From Q up the shared helper is used; O to P use a one-step 100 ms waveform at amplitude
        // 100 without repeat; older versions use pattern 0, 100 without repeat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            KtUtilCode.getApplication().vibrateDevice()
        } else {
            val vibrator = KtUtilCode.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(100), intArrayOf(100), -1))
            } else {
                vibrator?.vibrate(longArrayOf(0, 100), -1)
            }
        }
    }

    /**
     * Counts as logged in only when the user's name is non-blank; a missing service or user info
     * counts as logged out.
     */
    internal fun isLoggedIn() = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.name.isNullOrBlank().not()

    internal fun collapseWhitespace(string: String): String {
        // Blank strings are returned unchanged; otherwise each run of whitespace, tabs and
        // newlines included, becomes one space, so "a \n\t b" gives "a b" without trimming the
        // ends.
        return if (string.isBlank()) {
            string
        } else WHITESPACE_PATTERN.matcher(string).replaceAll(" ")
    }
}
