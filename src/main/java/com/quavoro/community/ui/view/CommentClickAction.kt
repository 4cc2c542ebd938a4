/*
 * Callback attached to the click spans of a CommentContentView. Type 0 replaces the collapsed text
 * with the full comment and marks the view expanded. Every other value opens the community rules
 * web page through the router. It reads and writes the view's public fields (fullContent,
 * replyToUser, expanded, movementMethod, listener), so it has to run after bindContent has filled
 * them.
 */
package com.quavoro.community.ui.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.baselibrary.router.webPage
import com.xiaojinzi.component.impl.Router

class CommentClickAction(
    private val commentView: CommentContentView,
    private val actionType: Int // 0: expand, 1: open rules
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> { // 展开评论
                // Nothing happens when fullContent is null, meaning the view was never bound.
                commentView.fullContent?.let { fullText ->
                    // 设置为全部文本
                    val ss = SpannableStringBuilder().apply {
                        // Rebuilds the same reply prefix as bindContent, with "@user" colored, but
                        // only when replyToUser is non-empty.
                        commentView.replyToUser?.takeIf { it.isNotEmpty() }?.let {
                            append("回复")
                            val span = ForegroundColorSpan(0xFF8DBFFF.toInt())
                            val start = length
                            append("@$it")
                            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            append(": ")
                        }
                    }.run {
                        append(fullText)
                        return@run SpannedString(this)
                    }
                    // Setting expanded to true makes onMeasure skip truncation, so the next layout
                    // keeps every line. The listener then reports the expanded state.
                    commentView.movementMethod = null
                    commentView.text = ss
                    commentView.expanded = true
                    commentView.expandStateChangeListener?.invoke(true)
                }
            }

            else -> { // 打开社区规则
                // Reached for every actionType other than 0.
                Router.with(commentView.context).webPage("https://www.app.example/rule?type=community")
                    .forward()
            }
        }
    }
}
