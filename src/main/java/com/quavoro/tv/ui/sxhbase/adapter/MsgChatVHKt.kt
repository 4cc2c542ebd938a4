/*
 * Makes every occurrence of each link URL in the text clickable and styled. The click span reports
 * the URL to the listener, and the text span uses one of two colours chosen by isHR, at 14sp.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.text.Spannable
import android.text.SpannableString
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgCellSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgTextSpan

fun SpannableString.applyLinkSpans(
    links: List<MsgChatVH.ChatMsgBody.Link>?,
    clickListener: (ClickObject) -> Unit,
    isHR: Boolean
) {
    if (links.isNullOrEmpty()) return
    // Any exception stops work on all remaining links without being reported.
    try { links.toSet().forEach { link ->
        var startIndex = -1 //识别到url的开始索引
        do { // 查找所有匹配URL的索引
            // Each search starts one past the last hit: in "see a.com and a.com" the hits are at 4
            // and 14, then -1 ends the loop.
            startIndex = this.indexOf(link.url, startIndex = startIndex + 1)
            if (startIndex == -1) break
            val endIndex = startIndex + link.url.length
            //找到对应url的text
            val listHasThisUrl = mutableListOf<MsgChatVH.ChatMsgBody.Link>()
            links.forEach { if (it.url == link.url) listHasThisUrl.add(it) }
            val candidates = listHasThisUrl.getOrNull(0)
            // The text comes from the first link with this URL, falling back to "点击查看" when that
            // text is null or empty.
            val text = (if (candidates != null) candidates.text else null)?.takeIf { it.isNotEmpty() } ?: "点击查看"
            val textSpan = MsgTextSpan(text, if (isHR) 0xFFFFCB66.toInt() else 0xFFF7F8FA.toInt(), textSize = 14 * KtUtilCode.getApplication().resources.displayMetrics.scaledDensity, isSplit = true)
            this.setSpan(
                MsgCellSpan(ClickObject.Url(link.url), clickListener), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            ) // 绑定点击事件
            this.setSpan(
                textSpan,
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } while (startIndex != -1)
    } } catch (e: Exception) { }
}
