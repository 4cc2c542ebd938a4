/*
 * Builds single-line spannable summaries for delivery items. The build functions truncate their
 * fields and hand a list to joinWithDividers, which drops null and blank entries. The remaining
 * entries are joined by a space carrying a JobListDividerSpan sized by the gaps below.
 * joinWithDividersOrNull returns null instead of an empty builder, and formatStatusText picks a
 * status or frequency text.
 */
@file:JvmName("UtilKt")

package com.quavoro.message.ui.deliver

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.quavoro.base.JobListDividerSpan

// Divider span sizes, converted from dp to px
val gap9dp: Int = (Resources.getSystem().displayMetrics.density * 9 + 0.5f).toInt()

val gap1dp: Int = (Resources.getSystem().displayMetrics.density * 1 + 0.5f).toInt()

val gap7dp: Int = (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
fun buildLabeledLine(
    bitFlags: Int,
    city: String?,
    company: String?,
    name: String?,
): SpannableStringBuilder {
    // When bit 32 of bitFlags is set, the city may keep 8 characters instead of 6.
    val maxChars = if ((bitFlags and 32) != 0) 8 else 6

    val items = arrayListOf<String?>().apply {
        add(truncate(maxChars, city))
        add(truncate(8, company))

        add(name)
    }

    return joinWithDividers(items)
}

/**
 * Example: ["A", null, "", "B"] becomes "A B", with the divider span covering only the space.
 */
fun joinWithDividers(items: ArrayList<String?>): SpannableStringBuilder {
    val sb = SpannableStringBuilder()

    val filtered = items
        .filterNotNull()
        .filter { it.isNotBlank() }

    filtered.forEachIndexed { index, item ->
        sb.append(item)

        if (index != filtered.lastIndex) {
            sb.setSpan(
                JobListDividerSpan(-1118482, gap9dp, gap1dp, gap7dp),
                sb.length,
                sb.apply { append(" ") }.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
    }

    return sb
}

/**
 * Unlike joinWithDividers, blank strings are kept, and null is returned for an empty list or one
 * holding only nulls.
 */
fun joinWithDividersOrNull(items: ArrayList<String?>): SpannableStringBuilder? {
    if (items.isEmpty()) return null

    val filtered = items
        .filterNotNull()

    if (filtered.isEmpty()) return null

    val sb = SpannableStringBuilder(filtered[0])

    for (i in 1 until filtered.size) {
        sb.setSpan(
            JobListDividerSpan(-1118482, gap9dp, gap1dp, gap7dp),
            sb.length,
            sb.apply { append(" ") }.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )

        sb.append(filtered[i])
    }

    return sb
}

fun buildExperienceLine(
    minDayPerWeek: Int,
    page: Int,
    minMonth: String?,
): SpannableStringBuilder {

    val items = arrayListOf<String?>().apply {
        add(truncate(8, minMonth))

        // Each count is added only when positive; the two trailing nulls are dropped by
        // joinWithDividers.
        if (minDayPerWeek > 0) add("${minDayPerWeek}天/周")
        if (page > 0) add("${page}个月")

        add(null)
        add(null)
    }

    return joinWithDividers(items)
}

/**
 * Example: max 6 and "ABCDEFGH" give "ABCDEF..."; strings of length max or less, and null, come
 * back unchanged.
 */
fun truncate(max: Int, value: String?): String? {
    return if (value != null && value.length > max) {
        value.substring(0, max) + "..."
    } else {
        value
    }
}
fun formatStatusText(
    maxFreq: Int,
    minFreq: Int,
    status: String?
): String? {

    return when {
        null == "overdue" || null == "offline" -> "停止招聘"

        null == "destroy" -> "已失效"

        // A null or blank status falls back to frequency text: minFreq 0 gives a fixed label,
        // equal values give "80/天", and maxFreq 100 with minFreq 80 gives "100-80/天". A non-blank
        // status is returned unchanged.
        status.isNullOrBlank() -> {
            when {
                minFreq == 0 -> "面议"

                maxFreq == minFreq -> {
                    "$minFreq/天"
                }

                else -> "$maxFreq-$minFreq/天"
            }
        }

        else -> status
    }
}
