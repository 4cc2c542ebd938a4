/*
 * Contract for message-list view holders that render one `MessageWrapped` through `bind`.
 */
package com.quavoro.message.ui.home.adapter

import com.quavoro.message.model.MessageWrapped

interface IMessageHolder {
    fun bind(message: MessageWrapped)
}
