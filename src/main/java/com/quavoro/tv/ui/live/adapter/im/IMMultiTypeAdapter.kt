package com.quavoro.tv.ui.live.adapter.im

import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.tv.model.IMGiftMessage
import com.quavoro.tv.model.IMShareMessage
import com.quavoro.tv.model.IMTextMessage

internal class IMMultiTypeAdapter(
    val list: List<Any>
) : MultiTypeAdapter(list) {
    /**
     * The linker returns an index into the binders from the message's role: a user (role 1) picks
     * UserItemBinder (0), any other role AdminItemBinder (1), as IMTextMessage.updateDisplayText styles them.
     */
    init {
        register<IMShareMessage>(ShareItemBinder())
        register<IMGiftMessage>(GiftItemBinder())
        // Text messages use either the user or the admin layout
        register(IMTextMessage::class.java).to(UserItemBinder(), AdminItemBinder()).withLinker { _, item ->
            if (item.role == 1) 0 else 1
        }
    }
}
