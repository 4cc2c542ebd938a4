/*
 * Supplies the SQL that removes every reply whose postId matches the single bound argument.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteByPostStatement(db: RoomDatabase) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = "DELETE FROM tree_hole_reply WHERE postId = ?"
}
