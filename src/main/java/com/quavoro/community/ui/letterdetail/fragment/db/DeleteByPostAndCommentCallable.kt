/*
 * Deletes every reply stored under one post and comment pair. It uses the DAO's shared prepared
 * statement and runs the delete in its own transaction.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class DeleteByPostAndCommentCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val postId: Long,
  private val commentsId: Long
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    val _stmt: SharedSQLiteStatement = dao.__preparedStmtOfDeleteByPostAndComment
    val _db: LetterCommentDatabase_Impl = dao.__db
    val _stmtPool: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    // Indexes follow the placeholders: 1 is postId and 2 is comments_id, so swapping them would
    // delete another pair's rows.
    _stmtPool.bindLong(_argIndex, postId)
    _argIndex = 2
    _stmtPool.bindLong(_argIndex, commentsId)
    // endTransaction and then release always run, even if the delete throws.
    try {
      _db.beginTransaction()
      try {
        // The deleted row count is discarded, and zero matches is not an error.
        _stmtPool.executeUpdateDelete()
        _db.setTransactionSuccessful()
      } finally {
        _db.endTransaction()
      }
    } finally {
      _stmt.release(_stmtPool)
    }
  }
}
