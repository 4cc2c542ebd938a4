/*
 * Joins short text fields into a SpannableStringBuilder, with a JobListDividerSpan on one space
 * between neighbouring non-blank fields. joinFields and buildPeriodText prepare their fields and
 * pass them to buildDividedText. joinNonBlankSpans joins with configurable divider settings and
 * returns null when nothing remains. formatRecruitStatus turns a status and two counts into a
 * label. Divider sizes are computed once from the display density.
 */
package com.quavoro.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import cn.com.chinatelecom.account.api.d.OooO00o_2
import com.quavoro.base.JobListDividerSpan
import formatting.NumberFormatHelper

// ── SpannableStringBuilder 拼接工具 ──

/** 将三段文本用分割线拼接，前两段超长时截断 */
fun joinFields(
    city: String?,
    experience: String?,
    education: String?,
    expMax: Int = 8,
    cityMax: Int = 8
): SpannableStringBuilder {
    // Only city and experience are shortened; e.g. a 10-character city with cityMax 8 becomes its
    // first 8 characters plus "...".
    val fields = listOf(
        ellipsize(cityMax, city),
        ellipsize(expMax, experience),
        education
    )
    return buildDividedText(fields)
}

/** 跳过空白项，除最后一项外在每项之后插入分割线 */
fun buildDividedText(fields: List<String?>): SpannableStringBuilder {
    val sb = SpannableStringBuilder()
    val lastIdx = fields.size - 1
    fields.forEachIndexed { idx, text ->
        if (text.isNullOrBlank()) return@forEachIndexed
        sb.append(text)
        // A divider follows an item only if some later item is non-blank, so [a, "", c] gives a|c
        // and [a, b, ""] gives a|b with no trailing divider.
        if (idx < lastIdx && fields.subList(idx + 1, fields.size).any { !it.isNullOrBlank() }) {
            val span = JobListDividerSpan(
                colorRgb = 0xFFEEEEEE.toInt(),
                marginDp = SUBTITLE_DIVIDER_MARGIN_PX,
                lineWidthDp = SUBTITLE_DIVIDER_WIDTH_PX,
                gapPx = SUBTITLE_DIVIDER_GAP_PX
            )
            val start = sb.length
            sb.append(" ")
            sb.setSpan(span, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return sb
}

/** 跳过空白项，用分割线拼接其余各项；全部为空白时返回 null */
fun joinNonBlankSpans(
    fields: List<String?>,
    dividerLineColorRgb: Int = 0xFFEEEEEE.toInt(),
    dividerMarginDp: Int = SUBTITLE_DIVIDER_MARGIN_PX,
    dividerLineWidthDp: Int = SUBTITLE_DIVIDER_WIDTH_PX,
    dividerGapPx: Int = SUBTITLE_DIVIDER_GAP_PX
): SpannableStringBuilder? {
    // Blank and null entries are dropped first, so the non-null assertion holds.
    val nonBlank = fields.filterNot { it.isNullOrBlank() }.map { it!! }
    if (nonBlank.isEmpty()) return null

    val sb = SpannableStringBuilder(nonBlank.first())
    // Each later item gets a divider before it, giving n-1 dividers for n items.
    nonBlank.drop(1).forEach { item ->
        val span = JobListDividerSpan(
            colorRgb = dividerLineColorRgb,
            marginDp = dividerMarginDp,
            lineWidthDp = dividerLineWidthDp,
            gapPx = dividerGapPx
        )
        val start = sb.length
        sb.append(" ")
        sb.setSpan(span, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.append(item)
    }
    return sb
}

/** 职位状态文案；正常状态下优先使用给定文案，否则按天给出区间或“面议” */
fun formatRecruitStatus(recruitedCount: Int, leaveCount: Int, status: String?, leaveType: String?): String {
    // For other statuses a non-blank leaveType wins; otherwise counts 3 and 5 give "3-5/天", and
    // equal counts go through NumberFormatHelper.appendSuffix.
    return when (status) {
        "overdue", "offline" -> "停止招聘"
        "destroy" -> "已失效"
        else -> leaveType.takeIf { !it.isNullOrBlank() }
            ?: if (leaveCount == 0) "面议"
            else if (recruitedCount == leaveCount) NumberFormatHelper.appendSuffix(leaveCount, "/天")
            else "$recruitedCount-$leaveCount/天"
    }
}

/** 标签行：标题、每周天数、月数及其余两项 */
fun buildPeriodText(weekDays: Int, months: Int, title: String?, leaveType: String?, collectionCount: String?): SpannableStringBuilder {
    val fields = mutableListOf<String?>()
    fields.add(ellipsize(8, title))
    if (weekDays > 0) fields.add("$weekDays" + "天/周")
    if (months > 0) fields.add("$months" + "个月")
    fields.add(leaveType)
    fields.add(collectionCount)
    // filterNotNull drops nulls; blank strings remain for buildDividedText to skip.
    return buildDividedText(fields.filterNotNull())
}

/** 超过 maxLength 时截断并追加省略号 */
fun ellipsize(maxLength: Int, text: String?): String? {
    if (text != null && text.length > maxLength) {
        return text.substring(0, maxLength) + "..."
    }
    return text
}

/** 分割线相关尺寸（px） */
@JvmField
val SUBTITLE_DIVIDER_MARGIN_PX = (9 * OooO00o_2.getSystemDisplayMetrics().density + 0.5f).toInt()
/**
 * Each size adds 0.5 before truncating, which rounds to the nearest pixel; at density 2.0, 7 dp
 * gives 14 px.
 */
@JvmField
val SUBTITLE_DIVIDER_WIDTH_PX = (1 * OooO00o_2.getSystemDisplayMetrics().density + 0.5f).toInt()
@JvmField
val SUBTITLE_DIVIDER_GAP_PX = (7 * OooO00o_2.getSystemDisplayMetrics().density + 0.5f).toInt()
