/*
 * Shows a chat message in a list row and turns the link entries of a chat body into tappable
 * spans. setData re-encodes the message's untyped body as JSON and reads it as a ChatMsgBody. It
 * then writes the sender's name as one highlighted span and appends the body text after
 * applyLinkSpans has marked its links. ChatMsgBody and its nested types are the JSON shapes that
 * the generated adapters read.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavoro.hr_double_push.databinding.HrPushItemMeetingInfoMsgBinding
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.ui.fragment.MeetingMsgClickListener
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each occurrence of a link's text is covered by two spans on one range. A MsgCellSpan hands a Url
 * click object to listener, and a MsgTextSpan draws the url, underlined at 14sp, in place of the
 * matched text. The search restarts one character past the last hit, so overlapping hits count:
 * "aa" in "aaa" is found at 0 and at 1.
 */
fun applyLinkSpans(
    string: SpannableString,
    list: List<MsgChatVH.ChatMsgBody.Link>?,
    listener: MeetingMsgClickListener,
    isMyself: Boolean
) {
    if (!list.isNullOrEmpty()) {
        // Any failure while styling links is ignored
        try {
            // toSet drops entries equal in both text and url, so a repeated entry does not mark
            // the same ranges twice.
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
                        val firstUrl = linkList.getOrNull(0)?.url
                        // When the first link with this text has a null or empty url, a fixed
                        // label is drawn instead and the click object carries an empty url.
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
                        val clickObject = MeetingMsgAdapter.ClickObject.Url(firstUrl.orEmpty())
                        val clickSpan = MeetingMsgAdapter.MsgCellSpan(
                            clickObject,
                            listener
                        )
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

/** A chat line of the live: the sender's name, then the text with its links. */
class MsgChatVH private constructor(
    private val binding: HrPushItemMeetingInfoMsgBinding
) : MeetingMsgAdapter.MsgVH(binding.root) {
    /**
     * The row is inflated without attaching it to parent, because the RecyclerView adds it itself.
     */
    constructor(parent: ViewGroup) : this(
        HrPushItemMeetingInfoMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        // MeetingMsgAdapter maps chat messages to this id and builds this holder for it, so the id
        // must differ from the other holders' ids.
        const val typeId = 2
    }

    @JsonClass(generateAdapter = true)
    data class ChatMsgBody(
        @Json(name = "text") val text: String,
        @Json(name = "at_user_list") val atUserList: Set<AtUser>? = null,
        @Json(name = "links") val links: List<Link>? = null,
        @Json(name = "images") val images: List<ImgUrl> = emptyList(),
    ) {
        @JsonClass(generateAdapter = true)
        data class AtUser(@Json(name = "uid") val uid: String, @Json(name = "name") val name: String)

        @JsonClass(generateAdapter = true)
        data class Link(@Json(name = "text") val text: String, @Json(name = "url") val url: String)

        @JsonClass(generateAdapter = true)
        data class ImgUrl(@Json(name = "url") val url: String)
    }

    /**
     * LinkMovementMethod is what lets taps on the ClickableSpan parts reach their onClick, and the
     * transparent highlight hides the tap flash.
     */
    init {
        binding.infoText.movementMethod = LinkMovementMethod.getInstance()
        binding.infoText.highlightColor = Color.TRANSPARENT
        binding.animationView.visibility = View.GONE
    }

    /**
     * The text is cleared first so that a recycled row shows nothing, not its previous message,
     * when the body is absent or unreadable. A null msgBody returns from setData itself.
     */
    override fun setData(itemData: MeetingMsg, clickedListener: MeetingMsgClickListener) {
        // The untyped body is re-encoded to JSON and read as a chat body; one that does not read
        // leaves the line empty.
        binding.infoText.text = ""
        val body = try {
            val json = JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(itemData.msgBody ?: return)
            MoshiHelper.create().adapter(ChatMsgBody::class.java).fromJson(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return
        val isMyself = itemData.roleKind == MeetingMsg.Role.HR
        val builder = SpannableStringBuilder()
        // With clickable false, appendLinkText takes its single-span branch, so the whole "name: "
        // becomes one untappable span and the click factory is never called.
        itemData.senderInfo?.username?.takeIf { it.isNotEmpty() }?.let {
            builder.appendLinkText(MeetingMsgAdapter.MsgTextSpan.create("$it: ", false)) { Any() }
        }
        val text = SpannableString(body.text)
        applyLinkSpans(text, body.links, clickedListener, isMyself)
        builder.append(text)
        binding.infoText.text = builder
    }
}
