/*
 * Pairs a home-list message with its draft, which is null when none exists.
 */
package com.quavoro.message.model

data class MessageWrapped(
    val message: HomeMessageListModel,
    val draft: MessageDraftModel?,
)
