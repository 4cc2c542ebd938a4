package com.quavoro.tv.ui.sxhbase.utils

import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.MeetingMsg

/**
 * 直播间 消息管理
 */
class LiveMsgManager(val msgId: Long, val userId: Long, val roomNo: String, val extra: String?, username: String, tag: String) {

    var contentType = "text"

    var category = "chat"

    var payload: Any = ""

    private lateinit var senderInfo: MeetingMsg.SenderInfo

    /**
     * senderInfo is filled from userInfo when both the service and its userInfo are non-null, otherwise with empty user fields.
     */
    init {
        StudentUserManagerService.getService()?.getUserInfo()?.let {
            senderInfo = MeetingMsg.SenderInfo(it.avatar, "",it.school, it.uuid, username, "",tag)
        } ?: run {
            senderInfo = MeetingMsg.SenderInfo("", "", "", "", username, "", tag)
        }
    }

    /**
     * senderInfo is always assigned in init.
     */
    fun toMeetingMsg(): MeetingMsg {
        return MeetingMsg(
            msgId, userId,payload,contentType,
            0,category,"student",roomNo,
            emptyList(),senderInfo,extra.orEmpty())
    }
}
