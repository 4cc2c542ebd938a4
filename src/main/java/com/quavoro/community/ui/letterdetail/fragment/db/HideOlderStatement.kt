/*
 * Supplies the SQL that clears visible for rows of a post and comment pair created before a
 * cutoff.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class HideOlderStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE tree_hole_reply SET visible = 0 WHERE postId = ? AND comments_id = ? AND created_at < ?"
}
