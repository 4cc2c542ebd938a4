/*
 * Turns a chat-session payload into typed chat items. When an MsgChatModel is built, the init
 * block first sets showTime on each raw ChatModel by comparing its formatted time with the next
 * item's. It then passes each item to createMsg, which picks a subclass by type and recall flag
 * and copies the shared fields across. Marking must come first, because createMsg copies showTime.
 * The converted list then replaces chats.
 */
package com.quavoro.message.model

import com.quavoro.message.formatMessageTime
import com.quavoro.message.ui.chat.contactPattern
import com.quavoro.message.ui.chat.moneyRegex
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.Calendar

/**
 * Same as markDifferentDayNow, with a fresh Calendar set to the current moment as the reference.
 */
fun ChatModel<*>.markDifferentDay(other: ChatModel<*>) {
    markDifferentDayNow(other, Calendar.getInstance())
}

fun ChatModel<*>.markDifferentDayNow(other: ChatModel<*>, now: Calendar) {
    // timestamp is in seconds and is scaled to milliseconds before formatting, so 1_700_000_000
    // becomes 1_700_000_000_000. showTime is true only when the two formatted strings differ, so
    // the granularity of formatMessageTime decides where labels appear.
    showTime = (timestamp * 1000).formatMessageTime(now) != (other.timestamp * 1000).formatMessageTime(now)
}

/**
 * Matches only the two exact invite types. The earlier "sys" check in createMsg is an exact match,
 * so it never catches "sys_invite", and "sys_invite_switch" is not covered here.
 */
val ChatModel<*>.isInvite
    get() = type == "invite" || type == "sys_invite"

/**
 * && binds tighter than ||, so this reads as (usr and not recalled) or ubk. An ubk item counts as
 * a user message even when isRecall is true, while a recalled usr item falls through to the
 * withdraw branch in createMsg.
 */
val ChatModel<*>.isUserMessage
    get() = type == "usr" && isRecall.not() ||
        type == "ubk"

@JsonClass(generateAdapter = true)
data class MsgChatModel(
    @Json(name = "chats")
    var chats: List<ChatModel<out Any?>> = listOf(),
    @Json(name = "company_name")
    val companyName: String = "",
    @Json(name = "company_uuid")
    val companyUuid: String = "",
    @Json(name = "duuid")
    val duuid: String = "",
    @Json(name = "end_time")
    val endTime: Long = 0,
    @Json(name = "intern_lan")
    val internLan: String = "",
    @Json(name = "intern_name")
    val internName: String = "",
    @Json(name = "intern_uuid")
    val internUuid: String = "",
    @Json(name = "intern_type")
    val internType: String = "",
    @Json(name = "lan_type")
    val lanType: String = "",
    @Json(name = "logo_url")
    val logoUrl: String = "",
    @Json(name = "res_name")
    val resName: String = "",
    @Json(name = "status")
    val status: String = "",
    @Json(name = "user_avatar")
    val userAvatar: String = "",
    @Json(name = "hr_user_uuid")
    val hrUserId: String = "",
    @Json(name = "hr_name")
    val hrName: String = "",
    @Json(name = "is_top")
    var isTop: Boolean = false
) {
    init {
        // A single Calendar is shared by every comparison, so all items are judged against the
        // same now.
        val instance = Calendar.getInstance()
        val chatModelList = mutableListOf<ChatModel<*>?>()

        // Each item is compared with the one after it. The last item has no successor, so its
        // showTime stays as decoded.
        chats.forEachIndexed { index, chatModel ->
            if (index < chats.size - 1) {
                chatModel.markDifferentDayNow(chats[index + 1], instance)
            }
            chatModelList.add(createMsg(chatModel, userAvatar, hrName))
        }
        // filterNotNull narrows the list to non-null items, and chats then holds the typed
        // subclasses instead of the raw models.
        chats = chatModelList.filterNotNull()
    }

    companion object {
        /**
         * Branches are tested top to bottom, so their order settles overlaps. Non-recalled usr and
         * all ubk items go to UserMsg, and non-recalled com items go to HrMsg. Recalled usr and
         * com items reach the withdraw branches further down, and any other type falls to
         * UnknownMsg. Every branch copies type, timestamp, msgId and showTime.
         */
        fun createMsg(chatModel: ChatModel<*>, userAvatar: String?, hrName: String?): ChatModel<*>? {
           return when {
                chatModel.type == "sys" -> {//系统消息
                    SystemMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        // This is a hard cast: for sys, user and hire items the content must be a
                        // String, or a ClassCastException ends the whole init.
                        content = chatModel.content as String
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }
                chatModel.isUserMessage -> {//用户消息
                    UserMsg(userAvatar).apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = chatModel.content as String
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                chatModel.type == "com" && !chatModel.isRecall -> {//hr消息
                    HrMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                        hrUserName = hrName ?: ""
                        //敏感信息检测
                        val content = chatModel.content as? String
                        // Inside apply the receiver is the String, but sensitiveTips resolves to
                        // the enclosing HrMsg. The when stops at its first match, so text matching
                        // both patterns gets only the contact tip, and text matching neither
                        // leaves sensitiveTips unset.
                        this.content = content?.apply {
                            when {
                               contactPattern.containsMatchIn(this) -> {
                                   sensitiveTips = "温馨提示：对方发送的内容包含敏感信息，请注意核实身份，不要轻易加QQ或者微信等，谨防线下转账等诈骗行为。"
                               }
                               moneyRegex.containsMatchIn(this) -> {
                                   sensitiveTips = "温馨提示：对方发送的内容包含敏感信息，请注意核实身份。以任何理由收取费用均为诈骗行为，谨防上当受骗。"
                               }
                            }
                        }
                    }
                }

                chatModel.type == "hire" -> {
                    HireMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = chatModel.content as String
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                chatModel.type == "res" -> {//分享简历。
                    ResumeMsg().apply {
                        // A new Moshi instance is built for each message. fromJsonValue converts
                        // the already-decoded content object tree into ResumeMsg.Content instead
                        // of parsing text.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(ResumeMsg.Content::class.java).fromJsonValue(chatModel.content)

                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = adapter
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                chatModel.isInvite -> {
                    InviteMsg().apply {
                        // This uses the same conversion as the resume branch, into
                        // InviteMsg.Content, where missing keys take Content's defaults.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(InviteMsg.Content::class.java).fromJsonValue(chatModel.content)

                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = adapter
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }


                chatModel.type == "wnty" -> {
                    WritingMsg().apply {
                        // wnty items are decoded into WritingMsg.Content the same way.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(WritingMsg.Content::class.java).fromJsonValue(chatModel.content)

                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = adapter
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                chatModel.type == "nty" -> {
                    InterviewMsg().apply {
                        // nty items are decoded into InterviewMsg.Content the same way.
                        val moshi = Moshi.Builder().build()
                        val adapter =
                            moshi.adapter(InterviewMsg.Content::class.java).fromJsonValue(chatModel.content)

                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = adapter
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                chatModel.type == "sys_invite_switch" -> {
                    SysInviteSwitchMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        // With a safe cast, non-String content becomes null instead of throwing.
                        content = chatModel.content as? String
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
                }

                // Only recalled usr items reach this branch, because non-recalled ones were taken
                // by isUserMessage above. recallTime and an explicit isRecall = true carry the
                // recalled state over.
                chatModel.isRecall && chatModel.type == "usr" -> {//用户撤回的消息
                    UserWithdrawMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        content = chatModel.content as? String
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                        recallTime = chatModel.recallTime
                        isRecall = true
                    }
                }

                // Recalled com items get the same sensitive-content checks as HrMsg, so the
                // recalled text keeps its warning tip.
                chatModel.isRecall && chatModel.type == "com" -> {//HR撤回的消息
                    HRWithdrawMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                        recallTime = chatModel.recallTime
                        isRecall = true
                        // Falls back to an empty name, as the live HrMsg branch does.
                        hrUserName = hrName ?: ""
                        //敏感信息检测
                        val content = chatModel.content as? String
                        this.content = content?.apply {
                            when {
                                contactPattern.containsMatchIn(this) -> {
                                    sensitiveTips = "温馨提示：对方发送的内容包含敏感信息，请注意核实身份，不要轻易加QQ或者微信等，谨防线下转账等诈骗行为。"
                                }
                                moneyRegex.containsMatchIn(this) -> {
                                    sensitiveTips = "温馨提示：对方发送的内容包含敏感信息，请注意核实身份。以任何理由收取费用均为诈骗行为，谨防上当受骗。"
                                }
                            }
                        }
                    }
                }

                else ->
                    UnknownMsg().apply {
                        type = chatModel.type
                        timestamp = chatModel.timestamp
                        // The item's own content is discarded and replaced by a fixed placeholder
                        // text.
                        content = "未知消息，请升级到最新版app！"
                        msgId = chatModel.msgId
                        showTime = chatModel.showTime
                    }
            }
        }
    }
}
