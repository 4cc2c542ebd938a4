@file:JvmName("HeaderCommentAdapterKt")

package com.quavoro.question.ui.answerdetail.comment.second

/**
 * 如果字符串内容为 "0"，返回 [value]；否则返回原字符串。
 */
fun String.replaceZero(value: String): String = if (this == "0") value else this
