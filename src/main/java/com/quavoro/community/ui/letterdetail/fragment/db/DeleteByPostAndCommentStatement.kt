/*
 * Supplies the SQL that deletes replies matched by both post id and comment id.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByPostAndCommentStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String =
        "DELETE FROM tree_hole_reply WHERE postId = ? AND comments_id = ?"
}
