/*
 * Supplies the two-argument SQL that sets visible to 1 for a post and comment pair.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ShowStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "UPDATE tree_hole_reply SET visible = 1 WHERE postId = ? AND comments_id = ?"
}
