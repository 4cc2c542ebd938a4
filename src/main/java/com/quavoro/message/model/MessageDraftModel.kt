package com.quavoro.message.model

import androidx.room.Entity

/**
 * Draft text for msgUuid, persisted by Room.
 */
@Entity
data class MessageDraftModel(
    val msgUuid: String,
    val content: String,
    val time: Long,
)
