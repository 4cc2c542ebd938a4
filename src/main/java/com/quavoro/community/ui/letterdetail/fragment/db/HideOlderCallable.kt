/*
 * Hides the older replies of one post and comment pair by setting visible to 0. It uses the DAO's
 * shared update statement inside a transaction.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class HideOlderCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val postId: Long,
  private val commentsId: Long,
  private val time: Long
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    val _stmt: SharedSQLiteStatement = dao.__preparedStmtOfHideOlder
    val _db: LetterCommentDatabase_Impl = dao.__db
    val _stmtPool: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    _stmtPool.bindLong(_argIndex, postId)
    _argIndex = 2
    _stmtPool.bindLong(_argIndex, commentsId)
    _argIndex = 3
    // The third placeholder is the cutoff, compared strictly: with time 1000, a row created at 999
    // is hidden but one created at 1000 stays visible.
    _stmtPool.bindLong(_argIndex, time)
    // Release sits in the outer finally, so the statement returns to the pool even when endTransaction
    // throws.
    try {
      _db.beginTransaction()
      try {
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
