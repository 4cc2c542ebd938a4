package com.quavoro.tv.ui.little.adapter

import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.tv.model.LittleIMAnnouncementMsg
import com.quavoro.tv.model.LittleIMOperationMsg
import com.quavoro.tv.model.LittleIMTextMsg
import com.quavoro.tv.model.LittleIMUserEnterMsg
import com.quavoro.tv.ui.little.adapter.im.AdminItemBinder
import com.quavoro.tv.ui.little.adapter.im.OperationBinder
import com.quavoro.tv.ui.little.adapter.im.RoomAnnouncementBinder
import com.quavoro.tv.ui.little.adapter.im.UserEnterBinder
import com.quavoro.tv.ui.little.adapter.im.UserItemBinder

class LittleIMAdapter(override var items: List<Any>) : MultiTypeAdapter(items) {

    /** Set once the live has stopped. */
    var liveIsOver = false

    /** How many times the room detail arrived while subscribed. */
    var subscribeCount = 0


    init {
        // Each message class shown in the list needs a binder registered here.
        register(LittleIMUserEnterMsg::class.java, UserEnterBinder())
        register(LittleIMOperationMsg::class.java, OperationBinder())
        register(LittleIMAnnouncementMsg::class.java, RoomAnnouncementBinder())
        // 文本消息按发送者区分普通用户与管理员
        register(LittleIMTextMsg::class.java)
            .to(UserItemBinder(), AdminItemBinder())
            .withLinker { _, msg -> if (msg.role == 1) 0 else 1 }
    }

    /**
     * The notified position is the last index of the list read at the moment of the call.
     */
    fun notifyItemAppended() {
        notifyItemInserted(items.size - 1)
    }
}
