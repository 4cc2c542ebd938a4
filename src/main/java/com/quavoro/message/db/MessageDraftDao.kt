/*
 * Stores one unsent message draft per uuid in the message_draft table.
 */
package com.quavoro.message.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoro.message.model.MessageDraftModel

@Dao
interface MessageDraftDao {
    /**
     * Returns null when no draft exists for uuid.
     */
    @Query("SELECT * FROM message_draft WHERE uuid = :uuid LIMIT 1")
    fun getDraft(uuid: String): MessageDraftModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDraft(draft: MessageDraftModel)

    /**
     * Deleting an absent uuid changes nothing.
     */
    @Query("DELETE FROM message_draft WHERE uuid = :uuid")
    fun deleteDraft(uuid: String)
}
