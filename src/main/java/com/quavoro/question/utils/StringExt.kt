/*
 * Text helpers for question screens: a spanned string with a leading icon and fixed gap, counters
 * stepped by one with the 万 unit from 10000 up, and label lists joined in reverse with " · ".
 */
package com.quavoro.question.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.question.R
import app.common.log.MiscHelpers

/**
 * 在文本前插入icon
 */
fun prependIconText(context: Context, text: String): SpannedString {
    // 单位为dp，但view一般都是px计量，所以需要转换 +0.5是为了进行四舍五入
    val shiftY = (8 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()

    // 向builder中增加icon字符
    val builder = SpannableStringBuilder()
    val imgStartIndex = builder.length
    // A single placeholder space carries the image span, so the drawable is drawn in its place.
    builder.append(" ")
    val imgSpan = CenterAlignImageSpan(context, R.drawable.ic_question)
    builder.setSpan(imgSpan, imgStartIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // 在icon和文字之间插入固定宽度的间隔
    val spaceSpan = SpaceSpan(width = shiftY)
    // The second space carries a SpaceSpan of shiftY pixels; at density 2 that is (16 +
    // 0.5).toInt() = 16 px.
    builder.append(" ").setSpan(spaceSpan, builder.lastIndex, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // 向builder中增文字
    builder.append(text)
    return SpannedString(builder)
}

/**
 * Strings containing 万 or not parsing as Int come back unchanged; "9999" plus gives 10000 / 10000f
 * = "1.0万", and "0" minus gives -1, so "0" is returned.
 */
fun String.stepNumberText(plus: Boolean): String {
    // 简单处理包含了万的情况
    if (contains("万")) return this
    try {
        var baseCount = this.toInt()
        baseCount = if (plus) baseCount + 1 else baseCount - 1
        // 不小于1w 时以万为单位显示
        if (baseCount >= 10000) {
            return (baseCount / 10000f).toString() + "万"
        }
        if (baseCount < 0) return this
        return baseCount.toString()
    } catch (e: Exception) {
    }
    return this
}

/**
 * 数字类型，且涉及到数值变化的文案调整，未避免显示错误，提供修正机制
 */
fun String.adjustNumberText(rollback: Boolean, plus: Boolean): String {
    // 简单处理包含了万的情况
    if (contains("万")) return this
    // An empty string is treated as a count of zero: plus gives "1", minus gives "0".
    if (this.isEmpty()) return if (plus) "1" else "0"
    try {
        var baseCount = this.toInt()
        // 状态有变化时，改变数值
        if (rollback != plus) {
            baseCount = if (plus) baseCount + 1 else baseCount - 1
        }
        // 不小于1w 时以万为单位显示
        if (baseCount >= 10000) {
            return (baseCount / 10000f).toString() + "万"
        }
        if (baseCount < 0) return this
        return baseCount.toString()
    } catch (e: Exception) {
    }
    return this
}

/**
 * 把list中每个元素倒序使用 ' · ' 拼起来, 排除以空格开头的元素,
 * 以 '0' 开头且不包含 [hideSymbolSet] 中任一字符串的元素也不显示
 * 如 [a, 0, b, c] -> c · b · a <br/>
 * [0, 0] -> 0 <br/>
 * [0] -> 0 <br/>
 * [0, x] -> x
 * [x] -> x
 */
fun List<String>.joinWithDots(vararg hideSymbolSet: String): String {
    val builder = StringBuilder()
    // Items starting with a space are dropped first; if all are dropped the result is empty.
    val list = filter { !it.startsWith(" ") }
    val displayList = list.toList()
    displayList.forEachIndexed { index, item ->
        var needShow = true
        // An item starting with "0" is hidden unless it contains one of hideSymbolSet, e.g. "0.5"
        // shows with "." passed; with no symbols every such item is hidden.
        if (item.startsWith("0") && hideSymbolSet.firstOrNull { item.contains(it) } == null) {
            needShow = false
        }
        if (needShow) {
            if (builder.isNotEmpty()) {
                // Inserting at the front reverses the order, so [a, b, c] becomes "c · b · a".
                builder.insert(0, " · ")
            }
            builder.insert(0, item)
        }

        // 所有item都为0时，需要保留最后一个0，否则为空不好显示
        if (index == displayList.size - 1 && builder.isEmpty()) {
            builder.insert(0, item)
        }
    }
    return builder.toString()
}
