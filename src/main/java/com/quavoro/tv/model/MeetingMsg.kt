/*
 * Represents one live-room message decoded by Moshi from the JSON shape shown below, and
 * classifies it for display. When the object is built, senderRole and msgKind are derived once
 * from the raw role and msg_type strings. msgBody stays untyped. The chat-image and live-end
 * checks re-serialize it to JSON and parse it into a specific body type. The scope helpers read
 * scopeUids to decide who may see the message, and isInScope compares it with the logged-in
 * student's uuid.
 */
package com.quavoro.tv.model

import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.toJson
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.ui.sxhbase.SxhIMVM
import com.quavoro.tv.ui.sxhbase.adapter.LiveState
import com.quavoro.tv.ui.sxhbase.adapter.MsgChatVH
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *{
 *     "biz_id": null,
 *     "company_uuid": "...",
 *     "live_id": 6,
 *     "msg_body": "",
 *     "msg_format": "text",
 *     "msg_id": 99,
 *     "msg_type": "join",
 *     "scope_uids": [
 *         "all"
 *     ],
 *     "sendtime": "...",
 *     "role": "student",
 *     "room_no": "...",
 *     "sender_info": {
 *         "avatar": "",
 *         "company": "",
 *         "school": "",
 *         "uid": "...",
 *         "username": "...",
 *         "company_uuid": ""
 *     }
 * }
*/
@JsonClass(generateAdapter = true)
data class MeetingMsg(@Json(name = "biz_id")
                     val bizId: Long?,
                     @Json(name = "live_id")
                     val liveId: Long = 0,
                     @Json(name = "msg_body")
                     val msgBody: Any?,
                     @Json(name = "msg_format")
                     val msgFormat: String?,
                     @Json(name = "msg_id")
                     val msgId: Long = 0,
                     @Json(name = "msg_type")
                     val msgType: String,
                     @Json(name = "role")
                     val role: String?,
                     @Json(name = "room_no")
                     val roomNo: String?,
                     @Json(name = "scope_uids")
                     val scopeUids: List<String>?,
                     @Json(name = "sender_info")
                     val senderInfo: SenderInfo?,
                     @Json(name = "company_uuid")
                     val companyUuid: String = "",
                     @Json(name = "sendtime")
                     val sendTime: String = "0") {

    enum class Role {
        SYSTEM,
        ADMIN,
        STUDENT,
        HR
    }

    /**
     * Derived once at construction. Only the four lowercase strings are matched, so null, "HR" or
     * any other value falls back to SYSTEM.
     */
    val senderRole: Role = when (role) {
        "student" -> Role.STUDENT
        "system" -> Role.SYSTEM
        "hr" -> Role.HR
        "admin" -> Role.ADMIN
        else -> Role.SYSTEM
    }

    /**
     * Codes run from 1 to 15 in declaration order, and each is distinct.
     */
    enum class MsgType(val code: Int) {
        Join(1),
        Chat(2),
        LiveState(3),
        AddIntern(4),
        CompleteHrInfo(5),
        WatchNum(6),
        FollowCom(7),
        AdminNotice(8),
        CompanyNotice(9),
        UnfollowCom(10),
        ResumeView(11),
        Deliver(12),
        InviteDeliver(13),
        Unknown(14),
        UpdateLiveMore(15),
    }

    /**
     * Derived once at construction. Admin and company notices accept both snake_case and camelCase
     * spellings. "chat" is not listed here, so it reaches the else branch.
     */
    val msgKind: MsgType = when (msgType) {
        "join" -> MsgType.Join
        "liveState" -> MsgType.LiveState
        "addIntern" -> MsgType.AddIntern
        "completeHrInfo" -> MsgType.CompleteHrInfo

        "watchNum" -> MsgType.WatchNum
        "followCom" -> MsgType.FollowCom
        "resumeView" -> MsgType.ResumeView

        "unfollowCom" -> MsgType.UnfollowCom
        "admin_notice" -> MsgType.AdminNotice
        "adminNotice" -> MsgType.AdminNotice

        "company_notice" -> MsgType.CompanyNotice
        "companyNotice" -> MsgType.CompanyNotice
        "deliver" -> MsgType.Deliver
        "inviteDeliver" -> MsgType.InviteDeliver
        "updateLiveMore" -> MsgType.UpdateLiveMore

        else -> {
            // Any listed type wins even with a text format. Otherwise, msgType "foo" with
            // msgFormat "text" gives Chat, msgType "chat" with a null format gives Chat, and
            // anything else gives Unknown.
            if ((msgFormat?.contains("text") == true) || msgType == "chat") {
                MsgType.Chat
            } else {
                MsgType.Unknown
            }
        }
    }

    /**
     * Re-serializes the untyped body and parses it as ChatMsgBody with SxhIMVM's Moshi instance.
     * The result is true only for Chat messages whose images list is non-empty. A parse failure is
     * printed and yields false.
     */
    fun isChatWithImg(): Boolean {
        if (msgKind == MsgType.Chat) {
            return try {
                msgBody ?: return false
                val adapter = SxhIMVM.moshi.adapter(MsgChatVH.ChatMsgBody::class.java)
                val json = msgBody.toJson()
                !adapter.fromJson(json ?: "")?.images.isNullOrEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return false
    }

    /** A message addressed to named users only (no "all"), such as a question to an HR. */
    fun onlyHrVisible(): Boolean = !scopeUids.isNullOrEmpty() && !scopeUids.contains("all")

    /** A message without a body to show. */
    fun isBlank(): Boolean = msgBody == null || (msgBody is String && msgBody.isBlank())

    /**
     * withId returns a modified copy and leaves the original message unchanged.
     */
    companion object {
        /** The notices of a room carry fixed ids (-2 the admin's, -1 the company's). */
        fun withId(msg: MeetingMsg, id: Long): MeetingMsg = msg.copy(msgId = id)
    }

    fun isStudent(): Boolean {
        return senderRole == Role.STUDENT
    }

    /**
     * Only LiveState messages can be ended, and they end only when the parsed state equals "stop".
     * A null body counts as ended, while a body that fails to parse counts as not ended. This uses
     * MoshiHelper's Moshi, not SxhIMVM's.
     */
    fun isLiveEnd(): Boolean {
        if (msgKind == MsgType.LiveState) {
            msgBody ?: return true
            try {
                val str = msgBody.toJson() ?: ""
                return MoshiHelper.moshi.adapter(LiveState::class.java)
                    .fromJson(str)?.state == "stop"
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        } else {
            return false
        }
    }

    /**
     * A missing or empty scope list, or one containing "all", makes the message visible to
     * everyone. If no service or user info is available, the uuid is null, which a list of
     * non-null strings never contains, so only the first two checks can pass.
     */
    fun isInScope():Boolean{
        return scopeUids.isNullOrEmpty() || scopeUids.contains("all") || scopeUids.contains(StudentUserManagerService.getService()?.getUserInfo()?.uuid)

    }
    /**
     * Every field except tag is non-null without a default, so Moshi's generated adapter rejects a
     * sender_info object that lacks any of them or has a null value.
     */
    @JsonClass(generateAdapter = true)
    data class SenderInfo(@Json(name = "avatar")
                          val avatar: String,
                          @Json(name = "company")
                          val company: String,
                          @Json(name = "school")
                          val school: String,
                          @Json(name = "uid")
                          val uid: String,
                          @Json(name = "username")
                          val username: String,
                          @Json(name = "company_uuid")
                          val companyUuid: String,
                          @Json(name = "tag")
                          val tag: String?
    )
}
