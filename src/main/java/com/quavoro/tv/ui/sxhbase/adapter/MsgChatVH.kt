/*
 * Turns one meeting chat message into a RecyclerView row of styled, clickable text with optional
 * images. setData decodes the message body into ChatMsgBody, then builds the text in a
 * SpannableStringBuilder: a sender label from appendSenderLabel, then the body (inline mentions, a
 * reply quote from appendReplyQuote, or plain text), and then action tags from buildMsgSuffix.
 * Clickable ranges carry ClickObject values that end up at the caller's clickedListener. The "+1"
 * tag is shown or hidden based on a timestamp in MsgAppendedUtils.preferences, keyed "uid-msgId".
 * Attached images are loaded with Coil, into either one ImageView or a nested list that uses
 * MsgImagesAdapter.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.toJson
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.ui.sxhbase.SxhUiActionHandler
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.databinding.TvItemMeetingChatImgBinding
import com.quavoro.tv.databinding.TvItemMeetingChatMsgBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.CustomLinkMovementMethod
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgCellSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgTextSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgVH
import com.quavoro.tv.ui.sxhbase.utils.MsgAppendedUtils
import com.quavoro.tv.ui.sxhbase.utils.applyEmojiSpans
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.internal.Util
import app.common.log.MiscHelpers
import kotlin.jvm.internal.Ref

/**
 * When visibleToMe is true, buildMsgSuffix adds nothing, so the row shows no "提问" or "+1" tags.
 */
open class MsgChatVH private constructor(private val binding: TvItemMeetingChatMsgBinding, private val visibleToMe: Boolean) : MsgVH(binding.root) {

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches item
     * views itself.
     */
    constructor(group: ViewGroup, visibleToMe: Boolean) : this(TvItemMeetingChatMsgBinding.inflate(LayoutInflater.from(group.context), group, false), visibleToMe)

    companion object {

        const val VIEW_TYPE_CHAT = 2

        // Appends a badge, then the sender name, then a space. A non-empty sender tag always wins.
        // Without one, SYSTEM gets a fixed admin badge, HR gets hrTag(), and every other role gets
        // no badge.
        private fun appendSenderLabel(
            builder: SpannableStringBuilder,
            msg: MeetingMsg,
            clickedListener: (ClickObject) -> Unit,
        ) {
            val senderInfo = msg.senderInfo
            val tags = senderInfo?.tag
            val role = msg.senderRole

            // The let block returns the builder, which is never null, so the when only runs if the
            // tag is null or empty.
            tags?.takeIf { it.isNotEmpty() }?.let {
                // The badge height is 18dp rounded to pixels. For example, at density 2.0 it is
                // 18*2+0.5 = 36.5, which becomes 36.
                val roleSpan = MsgTextSpan(
                    it,
                    Color.WHITE,
                    intArrayOf(0xFFFF688A.toInt(), 0xFFFF485F.toInt()),
                    (18 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
                )
                val start = builder.length
                builder.append(it)
                // The span covers only the badge text. The space appended after it stays unstyled.
                builder.setSpan(roleSpan, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(" ")
            } ?: when (role) {
                MeetingMsg.Role.SYSTEM -> {
                    val roleSpan = MsgTextSpan(
                        "管理员",
                        Color.WHITE,
                        intArrayOf(0xFFFF688A.toInt(), 0xFFFF485F.toInt()),
                        (18 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt()
                    )
                    val start = builder.length
                    builder.append("管理员")
                    builder.setSpan(roleSpan, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append(" ")
                }
                MeetingMsg.Role.HR -> {
                    val roleSpan = MsgTextSpan.hrTag()
                    val start = builder.length
                    builder.append("HR主管")
                    builder.setSpan(roleSpan, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.append(" ")
                }
                else -> Unit
            }

            // The uid becomes an empty string when there is no sender info, so the Student click
            // object is still built.
            val uuid = senderInfo?.uid.orEmpty()
            val clickObj = if (role == MeetingMsg.Role.STUDENT) {
                ClickObject.Student(uuid)
            } else {
                ClickObject.Company
            }
            // Both name styles are built with clickable = false. The click target comes from the
            // factory: Student(uid) for students, Company for every other role.
            val span = if (role == MeetingMsg.Role.STUDENT) {
                MsgTextSpan.textSpan(
                    senderInfo?.username,
                    clickable = false
                )
            } else {
                MsgTextSpan.textSpanAlt(
                    senderInfo?.username,
                    clickable = false
                )
            }
            builder.appendSpannedChars(
                span,
                ObjectMsgSpanFactory(clickObj, clickedListener, 0)
            )
            builder.append(" ")
        }

        // Builds the text shown when a message mentions users but is not scoped to this viewer:
        // "@sender uid 回复了 @user … 的提问". The sender part is white, the connecting words are a
        // translucent light grey, and each mentioned user is white.
        fun appendReplyQuote(
            builder: SpannableStringBuilder,
            senderInfo: MeetingMsg.SenderInfo?,
            clickedListener: (ClickObject) -> Unit,
            body: ChatMsgBody,
        ) {
            val fgColor = ForegroundColorSpan(Color.WHITE)
            var start = builder.length
            builder.append("@")
            builder.appendSpannedChars(
                MsgTextSpan.textSpan(senderInfo?.username, clickable = true),
                CompanyMsgSpanFactory(1, clickedListener)
            )
            builder.append(" ")
            builder.appendSpannedChars(
                MsgTextSpan.textSpan(senderInfo?.uid, clickable = true),
                CompanyMsgSpanFactory(2, clickedListener)
            )
            builder.append(" ")
            // One white span covers everything from the "@" through the space after the uid, so it
            // also overlaps the two clickable spans.
            builder.setSpan(fgColor, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            val fgColor2 = ForegroundColorSpan(0xCCF7F8FA.toInt())
            start = builder.length
            builder.append("回复了")
            builder.append(" ")
            builder.setSpan(fgColor2, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            // Every mentioned user here becomes a ClickObject.Student, whatever prefix the uid
            // has. If the list is null, "回复了" is followed directly by "的提问".
            body.atUserList?.forEach { atUser ->
                val fgColor2 = ForegroundColorSpan(Color.WHITE)
                start = builder.length
                builder.append("@")
                builder.appendSpannedChars(
                    MsgTextSpan.textSpan(atUser.name, clickable = true),
                    { MsgCellSpan(ClickObject.Student(atUser.uid), clickedListener) }
                )
                builder.append(" ")
                builder.setSpan(fgColor2, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val askColor = ForegroundColorSpan(0xCCF7F8FA.toInt())
            start = builder.length
            builder.append("的提问")
            builder.setSpan(askColor, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Adds action tags after the message text, but only for viewers the row is not marked
        // visibleToMe for.
        private fun buildMsgSuffix(
            builder: SpannableStringBuilder,
            msg: MeetingMsg,
            visibleToMe: Boolean,
            clickedListener: (ClickObject) -> Unit,
        ) {
            if (visibleToMe) {
                return
            }
            builder.append(" ")
            val senderInfo = msg.senderInfo
            if (msg.senderRole == MeetingMsg.Role.HR) {
                // The "提问" style and its click span both cover a single appended space, so the tag
                // takes up one character in the text.
                val span = MsgTextSpan("提问", 0xFF1F1F1F.toInt(), intArrayOf(Color.WHITE), (16 * MiscHelpers.getDisplayMetrics2().density + 0.5f).toInt())
                var start = builder.length
                val tSpan = MsgCellSpan(ClickObject.Ask2Hr(senderInfo?.username.orEmpty()), clickedListener)
                start = builder.length
                builder.append(" ")
                builder.setSpan(tSpan, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(span, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // If the user service or its user info is null, isMySelf is true only when the sender
            // uid is also null.
            val userInfo = StudentUserManagerService.getService()?.getUserInfo()
            val chatMember = (msg.senderRole == MeetingMsg.Role.STUDENT)
            val isMySelf = (senderInfo?.uid == userInfo?.uuid)
            // An empty sendTime counts as 0, so the message looks very old and chatNewInTime is
            // false. A non-numeric sendTime makes toLong throw here, and nothing catches it.
            val epochSecond = msg.sendTime.ifEmpty { "0" }
            val chatIdSeq = "${senderInfo?.uid}-${msg.msgId}"
            // Seconds since this message was last appended to; -1 means never
            val has3Mins = (System.currentTimeMillis() / 1000) - MsgAppendedUtils.preferences.getLong(chatIdSeq, -1L) < 3 * 60
            // Treats sendTime as milliseconds. For example, a message sent 100,000 ms ago gives
            // 100 seconds, which is within the 180-second window.
            val chatNewInTime = (System.currentTimeMillis() - epochSecond.toLong()) / 1000 <= 3 * 60
            // "+1" needs all of these: the sender is a student who is not the current user, the
            // message is at most 3 minutes old, it has a body, and it has not been appended to
            // within 3 minutes. A stored -1 makes the difference huge, so the last check passes. A
            // stored value 100 seconds old blocks it.
            if (chatMember && !isMySelf && chatNewInTime && msg.msgBody != null && !has3Mins) {
                val span = MsgTextSpan("+1", 0xFF1F1F1F.toInt(), intArrayOf(Color.WHITE))
                // start is captured before decoding. Decoding does not touch the builder, so start
                // stays valid.
                val start = builder.length
                // If decoding fails or gives null, the function returns without the "+1" tag. The
                // leading space and any HR tag are already appended and stay.
                val body = try {
                    val json: String = (msg.msgBody ?: return).toJson() ?: ""
                    val adapter = MoshiHelper.create()
                        .adapter<ChatMsgBody>(ChatMsgBody::class.java, Util.NO_ANNOTATIONS)
                    adapter.fromJson(json) ?: return
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return
                }

                // chatIdSeq is the same key read from MsgAppendedUtils.preferences above (and the sign
                // MeetingMsgAdapter.notifyItemBySign matches), so the "+1" click and the 3-minute
                // check refer to one record.
                val tSpan = MsgCellSpan(ClickObject.AppendMsg(body, msg.sendTime.toLongOrNull(), chatIdSeq), clickedListener)
                // As with "提问", the click span and the "+1" style share one space character.
                builder.append(" ")
                builder.setSpan(tSpan, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(span, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Decoded from the message body by Moshi's generated adapter. text is required, and images
     * defaults to an empty list when the field is missing.
     */
    @JsonClass(generateAdapter = true)
    data class ChatMsgBody(
        @Json(name = "text") val text: String,
        @Json(name = "at_user_list") val atUserList: Set<AtUser>? = null,
        @Json(name = "links") val links: List<Link>? = null,
        @Json(name = "images") val images: List<ImgUrl> = emptyList(),
    ) {
        @JsonClass(generateAdapter = true)
        data class AtUser(
            @Json(name = "uid") val uid: String,
            @Json(name = "name") val name: String,
        )

        @JsonClass(generateAdapter = true)
        data class ImgUrl(
            @Json(name = "url") val url: String,
        )

        @JsonClass(generateAdapter = true)
        data class Link(
            @Json(name = "text") val text: String,
            @Json(name = "url") val url: String,
        )

        @Transient
        var extraPair: Pair<*, *>? = null
    }

    override fun setData(
        itemData: MeetingMsg,
        company: HallMeetingDetail.Company?,
        clickedListener: (ClickObject) -> Unit,
    ) {
        // Content is re-encoded to JSON and decoded as ChatMsgBody. On null content, a null result
        // or an exception, the item is left empty.
        binding.textView.text = ""
        // Both image views are hidden before any early return, so a recycled row never shows the
        // previous message's images.
        binding.recyclerView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        // The returns inside the let leave setData itself, so undecodable content leaves the row
        // blank.
        val body = (itemData.msgBody ?: return).toJson().orEmpty().let {
            try {
                val adapter = MoshiHelper.create()
                    .adapter<ChatMsgBody>(ChatMsgBody::class.java, Util.NO_ANNOTATIONS)
                adapter.fromJson(it) ?: return
            } catch (ex: Exception) {
                null
            }
        } ?: return
        // atMe is true when scopeUids is null or empty, contains "all", or contains the current
        // user's uuid.
        val atMe = itemData.scopeUids?.let { it.isEmpty() || it.contains("all") || it.contains(StudentUserManagerService.getService()?.getUserInfo()?.uuid) } ?: true
        val visibleToMe = visibleToMe
        val haveAt = !body.atUserList.isNullOrEmpty()

        // There are three layouts. Mentions plus atMe render the text with clickable mentions.
        // Mentions without atMe show only the reply quote, with no body text and no suffix. No
        // mentions shows plain grey text.
        val spannedString = if (haveAt) {
            if (atMe) {
                val builder = SpannableStringBuilder()
                appendSenderLabel(builder, itemData, clickedListener)
                val string = body.text
                // atUserMap maps each match start offset to its user. atIndexList holds the same
                // offsets in order, and its head is the next mention ahead of the cursor.
                val atUserMap = LinkedHashMap<Int, ChatMsgBody.AtUser?>()
                val atIndexList = mutableListOf<Int>()
                val list = body.atUserList?.toList() ?: emptyList()
                // Record every position at which each mentioned user occurs in the text
                list.forEach {
                    // "inn_" users are matched by bare name, and all others by "@name".
                    val it2 = if (it.uid.startsWith("inn_")) it.name else "@${it.name}"
                    var atIndex = -1
                    do {
                        // Each search starts right after the previous match, so matches never
                        // overlap. For example, in "@Li hi @Li" with name "Li" the offsets found
                        // are 0 and 7.
                        atIndex = string.indexOf(it2, if (atIndex == -1) 0 else atIndex + it2.length)
                        if (atIndex != -1) {
                            atUserMap[atIndex] = it
                            atIndexList.add(atIndex)
                        }
                    } while (atIndex != -1)
                }
                atIndexList.sort()
                var atNextIndex = 0
                // The cursor walks the text. At a mention offset it emits a clickable name.
                // Otherwise it copies the plain run up to the next mention, or to the end of the
                // text.
                while (atNextIndex < string.length) {
                    if (atUserMap[atNextIndex] != null) {
                        // After sorting, the head of the list is this offset, so removing it
                        // exposes the next mention.
                        atIndexList.removeAt(0)
                        val atUser = atUserMap[atNextIndex] ?: continue
                        val uid = atUser.uid
                        val isInn = uid.startsWith("inn_")
                        val name = if (isInn) atUser.name else "@${atUser.name}"
                        // The uid prefix picks the target: "com_" gives Company, "inn_" gives
                        // Intern, and anything else gives Student.
                        val clickObject = if (uid.startsWith("com_")) {
                            ClickObject.Company
                        } else if (isInn) {
                            ClickObject.Intern(uid)
                        } else {
                            ClickObject.Student(uid)
                        }
                        builder.appendSpannedChars(
                            MsgTextSpan.textSpan(name, clickable = true),
                            ObjectMsgSpanFactory(clickObject, clickedListener, 1)
                        )
                        // The left side is name length plus offset, and name is that length or one
                        // more. So this is true only for a non-"inn_" mention at offset 0, which
                        // is then followed by a space.
                        if (atNextIndex + atUserMap[atNextIndex]!!.name.length < name.length) {
                            builder.append(" ")
                        }
                        // Skip the mention, including the leading "@" for non-"inn_" users
                        atNextIndex += atUserMap[atNextIndex]!!.name.length + if (isInn) 0 else 1
                    } else {
                        // For example, in "@Li hi @Li" the cursor is at 3 after the first mention
                        // and the head is 7, so " hi " is copied.
                        val atNext = if (atIndexList.isEmpty()) string.length else atIndexList[0]
                        val colorSel = ForegroundColorSpan(0xCCF7F8FA.toInt())
                        val chunk = builder.length
                        // The copy only happens for a non-empty, in-bounds range. The cursor still
                        // moves to atNext either way.
                        if (atNextIndex < atNext && atNext <= string.length) {
                            builder.append(string.subSequence(atNextIndex, atNext))
                        }
                        builder.setSpan(colorSel, chunk, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
                        atNextIndex = atNext
                    }
                }

                buildMsgSuffix(builder, itemData, visibleToMe, clickedListener)

                SpannedString(builder)
            } else {
                val builder = SpannableStringBuilder()
                appendSenderLabel(builder, itemData, clickedListener)
                appendReplyQuote(builder, itemData.senderInfo, clickedListener, body)
                SpannedString(builder)
            }
        } else {
            val builder = SpannableStringBuilder()
            appendSenderLabel(builder, itemData, clickedListener)

            val defColor = 0xCCF7F8FA.toInt()
            val defaultColor = ForegroundColorSpan(defColor)
            val start = builder.length

            builder.append(body.text)
            builder.setSpan(defaultColor, start, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)

            buildMsgSuffix(builder, itemData, visibleToMe, clickedListener)

            SpannedString(builder)
        }

        val item = binding
        item.textView.run {
            // Builds the click handler from the message, atMe, the decoded body and this holder.
            // CustomLinkMovementMethod then sends touches on the text to it.
            val linkListener = MsgActionHandler(itemData, atMe, Ref.ObjectRef<ChatMsgBody>().also { it.element = body }, clickedListener, this@MsgChatVH)
            movementMethod = CustomLinkMovementMethod(linkListener)
            // A transparent highlight means no colored background is drawn while a span is
            // pressed.
            highlightColor = Color.TRANSPARENT
            // The immutable result is copied into a SpannableString so link and emoji spans can be
            // added. The reply-quote text gets neither.
            text = if (atMe || !haveAt) {
                SpannableString(spannedString).also {
                    it.applyLinkSpans(body.links, clickedListener, false)
                    it.applyEmojiSpans()
                }
            } else {
                spannedString
            }
        }

        val imgList = item.recyclerView
        val imgAvatar = item.imageView
        // Rows not scoped to this viewer never show images.
        if (atMe.not()) {
            imgList.visibility = View.GONE
            imgAvatar.visibility = View.GONE
            return
        }

        // The layout depends on the image count: none hides both views, one uses the single
        // ImageView, and two or more use the nested list.
        if (body.images.isEmpty()) {
            imgList.visibility = View.GONE
            imgAvatar.visibility = View.GONE
        } else if (body.images.size == 1) {
            imgList.visibility = View.GONE
            imgAvatar.visibility = View.VISIBLE
            val url = body.images.getOrNull(0) ?: return
            val str = url.url
            // Layout params sizes are passed as they are, including the negative MATCH_PARENT and
            // WRAP_CONTENT values. The size is 0 when there are no params.
            val width = imgAvatar.layoutParams?.width ?: 0
            val height = imgAvatar.layoutParams?.height ?: 0
            val p1 = imgAvatar.context.imageLoader
            val p2 = ImageRequest.Builder(imgAvatar.context).let {
                it.data(buildOssUrl(width, height, str))
                it.target(imgAvatar)
                it.build()
            }
            // Coil loads the image asynchronously and sets it on the target view when it arrives.
            p1.enqueue(p2)
            // The click handler is set again on every bind, so it always opens this message's url.
            imgAvatar.onClick { SxhUiActionHandler(18, clickedListener, str)(it) }
        } else {
            imgList.visibility = View.VISIBLE
            imgAvatar.visibility = View.GONE
            // A new adapter is created on every bind, built from this message's image list.
            imgList.adapter = MsgImagesAdapter(body.images, clickedListener)
        }
    }

    /**
     * Shows two or more images, loading each one the same way as the single-image path in setData.
     */
    class MsgImagesAdapter(
        private val images: List<ChatMsgBody.ImgUrl>,
        val clickedListener: (ClickObject) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class ImageVH private constructor(val binding: TvItemMeetingChatImgBinding) : RecyclerView.ViewHolder(binding.root) {

            constructor(group: ViewGroup) : this(TvItemMeetingChatImgBinding.inflate(LayoutInflater.from(group.context), group, false))
        }

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return ImageVH(parent)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            (holder as ImageVH).let {
                // A position outside the list binds nothing, so the view keeps whatever it showed
                // before.
                images.getOrNull(position)?.run {
                    val str = this.url
                    val item = it.binding
                    val imgView = item.root
                    val width = imgView.layoutParams?.width ?: 0
                    val height = imgView.layoutParams?.height ?: 0
                    val p1 = imgView.context.imageLoader
                    val p2 = ImageRequest.Builder(imgView.context).let {
                        it.data(buildOssUrl(width, height, str))
                        it.target(imgView)
                        it.build()
                    }
                    p1.enqueue(p2)
                    // Unlike the single-image click, this handler receives the adapter instead of
                    // clickedListener directly.
                    item.root.onClick { SxhUiActionHandler(19, this@MsgImagesAdapter, str)(it) }
                }
            }
        }
    }
}
