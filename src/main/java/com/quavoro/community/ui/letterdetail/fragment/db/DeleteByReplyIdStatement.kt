/*
 * Supplies the one-argument SQL that deletes replies by their reply_id column.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByReplyIdStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = "DELETE FROM tree_hole_reply WHERE reply_id = ?"
}
