package com.quavoro.baselibrary.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.quavoro.ktutils.span.SpaceSpan

/**
 * An info line of a job or company (city, industry, scale, ...): the non-blank texts in order, with a blank
 * gap of [gap] px between two of them.
 */
fun buildSpannedInfo(gap: Int, vararg texts: String?): SpannableStringBuilder {
    val sb = SpannableStringBuilder()
    texts.filterNot { it.isNullOrBlank() }.forEachIndexed { index, text ->
        if (index > 0) {
            val start = sb.length
            sb.append(" ")
            sb.setSpan(SpaceSpan(gap), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sb.append(text)
    }
    return sb
}

fun buildSpannedInfo(vararg texts: String?): SpannableStringBuilder = buildSpannedInfo(24, *texts)

/**
 * A position's tag line: days per week ("4天/周") and months ("3个月") when positive, then the other
 * non-blank contents, joined by " | ".
 */
fun buildTagText(content1: Any?, content2: Any?, content3: Any?, content4: Any?, content5: Any?): String {
    val days = (content1 as? Number)?.toInt()
    val months = (content2 as? Number)?.toInt()
    return listOfNotNull(
        if (days != null) days.takeIf { it > 0 }?.let { "${it}天/周" } else content1?.toString(),
        if (months != null) months.takeIf { it > 0 }?.let { "${it}个月" } else content2?.toString(),
        content3?.toString(), content4?.toString(), content5?.toString()
    ).filterNot { it.isBlank() }.joinToString(" | ")
}

/**
 * The non-blank entries from [start] on, joined by " | " and cut to [maxLength] characters (a list
 * item's short info line).
 */
fun List<String?>.joinLimited(start: Int, maxLength: Int): String =
    drop(start).filterNot { it.isNullOrBlank() }.joinToString(" | ").take(maxLength)
