package com.quavoro.tv.ui.live.adapter.im

import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.tv.model.IMGiftMessage
import com.quavoro.tv.model.IMShareMessage
import com.quavoro.tv.model.IMTextMessage

internal class IMMultiTypeAdapter(
    val list: List<Any>
) : MultiTypeAdapter(list) {
    /**
     * The linker returns userType as an index into the binders: 0 picks UserItemBinder, 1 picks
     * AdminItemBinder.
     */
    init {
        register<IMShareMessage>(ShareItemBinder())
        register<IMGiftMessage>(GiftItemBinder())
        // Text messages use either the user or the admin layout
        register(IMTextMessage::class.java).to(UserItemBinder(), AdminItemBinder()).withLinker { _, item ->
            item.userType
        }
    }
}
