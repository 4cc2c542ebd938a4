/*
 * Text helpers for community list items. One prefixes body text with a colored label span and a
 * small gap, and the other turns a seconds timestamp into a short relative time against a
 * caller-given now.
 */
@file:JvmName("Util")

package com.quavoro.community.util

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.quavoro.ktutils.span.SpaceSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 构建带标签前缀的文本（攻略/互助）
 * @param labelType 标签类型（strategy=攻略, help=互助）
 * @param text 正文文本
 * @return 带样式的 CharSequence
 */
fun buildLabelText(labelType: String, text: String): CharSequence {
    // Any other label type returns the text unchanged as a plain String.
    return when (labelType) {
        "strategy" -> {
            SpannableStringBuilder().apply {
                val strategySpan = CommunityLabelSpan(0x1a628aff, -0x9d7501)
                var start = length
                append("攻略")
                setSpan(strategySpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // 4 dp in pixels: at density 2.75, 0.5 + 11 = 11.5 truncates to 11.
                val spaceSpan = SpaceSpan((0.5f + 4 * Resources.getSystem().displayMetrics.density).toInt())
                start = length
                append(" ")
                setSpan(spaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(text)
            }
        }
        "help" -> {
            SpannableStringBuilder().apply {
                val helpSpan = CommunityLabelSpan(0x1affbb62, -0x449e)
                var start = length
                append("互助")
                setSpan(helpSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val spaceSpan = SpaceSpan((0.5f + 4 * Resources.getSystem().displayMetrics.density).toInt())
                start = length
                append(" ")
                setSpan(spaceSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(text)
            }
        }
        else -> text
    }
}

/**
 * 格式化时间为相对时间文本
 */
fun formatRelativeTime(timestampSeconds: Long, now: Calendar): String {
    val time = Calendar.getInstance()
    time.time = Date(timestampSeconds * 1000)
    return when {
        time[Calendar.YEAR] != now[Calendar.YEAR] -> {
            SimpleDateFormat("yyyy MM/dd", Locale.CHINA).format(time.time)
        }
        // Years already match here, so the day-of-year difference is exact: for example, now day
        // 40 minus post day 32 gives 8, shown as MM/dd.
        now[Calendar.DAY_OF_YEAR] - time[Calendar.DAY_OF_YEAR] >= 7 -> {
            SimpleDateFormat("MM/dd", Locale.CHINA).format(time.time)
        }
        now[Calendar.DAY_OF_YEAR] - time[Calendar.DAY_OF_YEAR] >= 1 -> {
            SimpleDateFormat("MM/dd HH:mm", Locale.CHINA).format(time.time)
        }
        // On the same day, posts one hour or older show today's time. Younger posts and future
        // ones in the same year show the just-now text.
        now.timeInMillis - time.timeInMillis >= 1000 * 60 * 60 -> {
            SimpleDateFormat("今天 HH:mm", Locale.CHINA).format(time.time)
        }
        else -> {
            "刚刚"
        }
    }
}
