package com.quavoro.hr_double_push.ui.fragment.adapter

import android.text.SpannableString
import android.text.Spanned
import com.quavoro.hr_double_push.ui.fragment.PushingFragmentMeetingMsgListener
import com.quavoro.ktutils.KtUtilCode

/**
 * Marks every occurrence of each link text in string, in place, with an underlined colour span and
 * a click span.
 */
fun applyLinkSpans(
    string: SpannableString,
    list: List<MsgChatVH.ChatMsgBody.Link>?,
    listener: PushingFragmentMeetingMsgListener,
    isMyself: Boolean
) {
    if (!list.isNullOrEmpty()) {
        // Any failure while styling links is ignored
        try {
            // toSet drops duplicate entries, so the same occurrences are not spanned twice.
            for (it in list.toSet()) {
                var startIndex = -1
                do {
                    val keyword = it.text
                    //执行一次indexOf查询
                    startIndex = string.indexOf(keyword, startIndex + 1)
                    if (startIndex != -1) {
                        // 找到子字符串,执行某些操作
                        val endIndex = startIndex + keyword.length
                        val linkList = list.filter { it.text == keyword }
                        // The shown text is the URL of the first link with this text. If that URL
                        // is null or empty, the fixed label is used.
                        val firstUrl = linkList.getOrNull(0)?.url
                        val replaceKey = if (firstUrl.isNullOrEmpty()) {
                            "点击查看"
                        } else {
                            firstUrl
                        }
                        val keySpan = MeetingMsgAdapter.MsgTextSpan(
                            replaceKey,
                            if (isMyself) 0xffffcb66.toInt() else 0xfff7f8fa.toInt(),
                            textSize = 14 * KtUtilCode.application.resources.displayMetrics.scaledDensity,
                            underline = true
                        )
                        val clickObject = MeetingMsgAdapter.ClickObject.Url()
                        val clickSpan = MeetingMsgAdapter.MsgCellSpan(
                            clickObject,
                            listener
                        )
                        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the match extends
                        // the span, and text inserted at the start does not.
                        string.setSpan(
                            clickSpan,
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        string.setSpan(
                            keySpan,
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                } while (startIndex != -1)
            }
        } catch (e: Exception) {
        }
    }
}
