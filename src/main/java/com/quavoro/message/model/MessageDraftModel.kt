/*
 * Keeps at most one draft per message uuid in the Room table message_draft, holding the draft text
 * and a time value.
 */
package com.quavoro.message.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_draft")
data class MessageDraftModel(
    @PrimaryKey @ColumnInfo(name = "uuid") val msgUuid: String,
    val content: String,
    val time: Long,
)
