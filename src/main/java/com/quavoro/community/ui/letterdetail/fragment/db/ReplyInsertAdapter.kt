/*
 * Binds a Reply into Room's insert statement for the tree_hole_reply table. The DAO writes one
 * reply or a whole list through this one adapter.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply

internal class ReplyInsertAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<Reply>(database) {
    /**
     * With INSERT OR REPLACE, a row that collides on a unique key is replaced, so re-inserting an
     * existing reply overwrites it instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tree_hole_reply` (`reply_id`,`postId`,`comments_id`,`content`,`head_url`,`is_owner`,`nick_name`,`reply_type`,`time`,`total`,`user_uuid`,`at`,`created_at`,`ip_city`,`visible`,`insert_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Reply) {
        // Indexes 1 to 16 follow the column list in the SQL, so reordering one without the other
        // writes values into the wrong columns.
        statement.bindLong(1, entity.replyId)
        statement.bindLong(2, entity.postId)
        statement.bindLong(3, entity.commentsId)
        statement.bindString(4, entity.content)
        statement.bindString(5, entity.headUrl)
        // Booleans are stored as 1 or 0, which matches the non-zero test used when rows are read
        // back.
        val tmp: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(6, tmp.toLong())
        statement.bindString(7, entity.nickName)
        statement.bindLong(8, entity.replyType.toLong())
        statement.bindString(9, entity.time)
        statement.bindLong(10, entity.total.toLong())
        statement.bindString(11, entity.userUuid)
        statement.bindString(12, entity.at)
        statement.bindLong(13, entity.createdAt)
        statement.bindString(14, entity.ipCity)
        val tmp_1: Int = if (entity.visible) 1 else 0
        statement.bindLong(15, tmp_1.toLong())
        statement.bindLong(16, entity.insertTime)
    }
}
