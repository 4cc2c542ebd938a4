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
     * senderInfo is assigned only when both the service and its userInfo are non-null.
     */
    init {
        StudentUserManagerService.getService()?.getUserInfo()?.let {
            senderInfo = MeetingMsg.SenderInfo(it.avatar, "",it.school, it.uuid, username, "",tag)
        }
    }

    /**
     * If senderInfo was never assigned, this throws UninitializedPropertyAccessException.
     */
    fun toMeetingMsg(): MeetingMsg {
        return MeetingMsg(
            msgId, userId,payload,contentType,
            0,category,"student",roomNo,
            emptyList(),senderInfo,extra.orEmpty())
    }
}
