/*
 * Defines the Room database that holds the comment and reply tables. It is built once, on first
 * access, through a lazy delegate on the application context. Both DAOs are obtained from that
 * single instance.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.ktutils.application

@Database(
    entities = [TreeHoleComment::class,TreeHoleComment.ReplyInfo.Reply::class],
    version = 1,//每次修改表结构，就要增加版本号
    exportSchema = false
)
abstract class LetterCommentDatabase : RoomDatabase() {
    /**
     * 提供Dao实例
     */
    abstract fun getTreeHoleCommentDao(): TreeHoleCommentDao
    abstract fun getTreeHoleReplyDao(): TreeHoleReplyDao
    companion object {
        /**
         * The default lazy mode is synchronized, so callers that arrive at the same time on first
         * access share one built database.
         */
        private val sDatabase: LetterCommentDatabase by lazy {
            Room.databaseBuilder(
                application,
                LetterCommentDatabase::class.java, "sxs_tree_hole.db"
            )
                .build()
        }

        fun getInstance(): LetterCommentDatabase {
            return sDatabase
        }

    }

}
