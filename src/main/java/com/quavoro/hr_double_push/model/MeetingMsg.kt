/*
 * Models a push message from a live room, read by Moshi from snake_case JSON keys, and turns the
 * raw role and type strings into enums once, when the object is built. The helper methods read
 * those derived kinds: isLiveEnd turns the untyped body back into JSON to check its state, and
 * isInScope compares the scope list with the logged-in HR user's uuid.
 */
package com.quavoro.hr_double_push.model

import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * Absent keys take the defaults shown, so liveId and msgId become 0 and sendTime stays the string
 * "0", while msgType has no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class MeetingMsg(
    @Json(name = "biz_id") val bizId: Long?,
    @Json(name = "live_id") val liveId: Long = 0,
    @Json(name = "msg_body") val msgBody: Any?,
    @Json(name = "msg_format") val msgFormat: String?,
    @Json(name = "msg_id") val msgId: Long = 0,
    @Json(name = "msg_type") val msgType: String,
    @Json(name = "role") val role: String?,
    @Json(name = "room_no") val roomNo: String?,
    @Json(name = "scope_uids") val scopeUids: List<String>?,
    @Json(name = "sender_info") val senderInfo: SenderInfo?,
    @Json(name = "company_uuid") val companyUuid: String = "",
    @Json(name = "sendtime") val sendTime: String = "0"
) {

    /**
     * Built from the raw role string by roleKind below, where a null or unrecognised role falls
     * back to SYSTEM.
     */
    enum class Role {
        /**
         * systemMsg
         */
        SYSTEM,

        /**
         * 管理员
         */
        ADMIN,

        /**
         * 学生
         */
        STUDENT,

        /**
         * 招聘人
         */
        HR
    }


    /**
     * Only tag is nullable, so a sender object missing any other key fails Moshi's generated
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    data class SenderInfo(
        @Json(name = "avatar") val avatar: String,
        @Json(name = "company") val company: String,
        @Json(name = "school") val school: String,
        @Json(name = "uid") val uid: String,
        @Json(name = "username") val username: String,
        @Json(name = "company_uuid") val companyUuid: String,
        @Json(name = "tag") val tag: String?,
    )

    /**
     * 消息类型
     */
    enum class MsgType(val code: Int) {
        /**
         * 学生进入
         */
        Join(1),

        /**
         * 聊天
         */
        Chat(2),

        /**
         * 直播状态
         */
        LiveState(3),

        /**
         * 加入实习清单
         */
        AddIntern(4),

        /**
         * 完善招聘人信息
         */
        CompleteHrInfo(5),

        /**
         * 观看人数
         */
        WatchNum(6),

        /**
         * 关注企业消息
         */
        FollowCom(7),

        /**
         * ADMIN 推送通知
         */
        AdminNotice(8),

        /**
         * 企业消息状态通知
         */
        CompanyNotice(9),

        /**
         * 取消关注企业
         */
        UnfollowCom(10),

        /**
         * 简历浏览
         */
        ResumeView(11),

        /**
         * 投递
         */
        Deliver(12),

        /**
         * 邀约投递
         */
        InviteDeliver(13),

        /**
         * 其它未知类型
         */
        Unknown(14),

        /**
         * 更新更多
         */
        UpdateLiveMore(15)
    }

    /**
     * Role kind
     */
    val roleKind = when (role) {
        "system" -> Role.SYSTEM
        "admin" -> Role.ADMIN
        "student" -> Role.STUDENT
        "hr" -> Role.HR
        else -> Role.SYSTEM
    }

    /**
     * Msg kind
     */
    val msgKind = when {
        // Exact type names are checked before the format test, so a known msgType wins even when
        // its format contains "text".
        msgType == "watchNum" -> MsgType.WatchNum
        msgType == "join" -> MsgType.Join
        msgType == "liveState" -> MsgType.LiveState
        msgType == "addIntern" -> MsgType.AddIntern
        msgType == "followCom" -> MsgType.FollowCom
        msgType == "completeHrInfo" -> MsgType.CompleteHrInfo
        msgType == "unfollowCom" -> MsgType.UnfollowCom
        msgType == "companyNotice" -> MsgType.CompanyNotice
        // The camelCase and snake_case spellings of the notice types map to the same kind.
        msgType == "adminNotice" -> MsgType.AdminNotice
        msgType == "admin_notice" -> MsgType.AdminNotice
        msgType == "company_notice" -> MsgType.CompanyNotice
        msgType == "resumeView" -> MsgType.ResumeView
        msgType == "deliver" -> MsgType.Deliver
        msgType == "inviteDeliver" -> MsgType.InviteDeliver
        msgType == "updateLiveMore" -> MsgType.UpdateLiveMore
        // Any message not matched above whose format contains "text" counts as Chat, e.g. msgType
        // "foo" with msgFormat "text/plain".
        msgFormat != null && msgFormat.contains("text") -> MsgType.Chat
        msgType == "chat" -> MsgType.Chat
        else -> MsgType.Unknown
    }


    // 直播是否结束
    fun isLiveEnd(): Boolean {
        if (msgKind == MsgType.LiveState) {
            // A live-state message with no body is treated as ended.
            val reply = msgBody ?: return true
            val msgBody = kotlin.runCatching {
                // msgBody is an untyped value, so it is written back to a JSON string for
                // JSONObject to read.
                JsonExt.moshi.adapter<Any?>(object : TypeToken<Any?>() {}.resolvedType).toJson(reply)
            }.getOrElse {
                it.printStackTrace()
                null
            }
            return try {
                // Only an exact "stop" returns true; an empty string, bad JSON or a missing
                // "state" key throws and gives false.
                JSONObject(msgBody ?: "").getString("state") == "stop"
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        return false
    }

    // 范围消息
    fun isInScope(): Boolean {
        // Null when the service or the login info is missing.
        val userUid = HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.userUuid
        if (!scopeUids.isNullOrEmpty()) {
            // A message with a non-empty scope passes if the scope holds "all" or the user's uid,
            // or if the user sent it; e.g. scope ["u1"] with user and sender "u2" returns true.
            if (!scopeUids.contains("all") && !scopeUids.contains(userUid)) {
                if (senderInfo?.uid != userUid) return false
            }
        }
        return true
    }

    // 是否学生消息
    fun isStudent() =
        roleKind == Role.STUDENT


}
