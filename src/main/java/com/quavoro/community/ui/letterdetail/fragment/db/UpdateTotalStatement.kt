/*
 * Supplies the SQL that sets total for all replies of a post and comment pair.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateTotalStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE tree_hole_reply SET total = ? WHERE postId = ? AND comments_id = ?"
}
