package com.quavoro.student.user.ui.mine

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.quavoro.base.JobListDividerSpan
import com.quavoro.ktutils.core.dpToPx

/**
 * The parts joined with the lists' thin vertical divider (the same divider the position rows use
 * between city, wishes and degree); blank parts are left out.
 */
private fun Context.joinWithDividers(parts: List<String>): CharSequence =
    SpannableStringBuilder().apply {
        parts.filter { it.isNotBlank() }.forEachIndexed { index, part ->
            if (index > 0) {
                val start = length
                append(" ")
                setSpan(
                    JobListDividerSpan(0xFFEEEEEE.toInt(), 9.dpToPx(this@joinWithDividers), 1.dpToPx(this@joinWithDividers), 7.dpToPx(this@joinWithDividers)),
                    start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            append(part)
        }
    }

/** A company's line under its name: financing, industry and scale. */
fun Context.buildTitleSpan(isFinancing: String?, industry: String?, scale: String?): CharSequence =
    joinWithDividers(listOf(isFinancing.orEmpty(), industry.orEmpty(), scale.orEmpty()))

/** An internship's line: city, days per week and months ("3天/周", "6个月"); a 0 is left out. */
fun Context.buildDurationText(city: String?, day: Int, monthNum: Int): CharSequence =
    joinWithDividers(
        listOf(
            city.orEmpty(),
            if (day > 0) "${day}天/周" else "",
            if (monthNum > 0) "${monthNum}个月" else ""
        )
    )

/** Asks before removing a collected item: a single "取消收藏" choice runs [action]. */
fun Fragment.showCancelCollectDialog(action: () -> Unit) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setItems(arrayOf("取消收藏")) { dialog, _ ->
            dialog.dismiss()
            action()
        }
        .show()
}
