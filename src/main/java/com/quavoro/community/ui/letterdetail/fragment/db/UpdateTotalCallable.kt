/*
 * Writes a new total into every reply row of one post and comment pair. It uses the DAO's shared
 * update statement inside a transaction.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class UpdateTotalCallable(
  private val total: Int,
  private val postId: Long,
  private val commentsId: Long,
  private val dao: TreeHoleReplyDao_Impl
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    val _stmt: SharedSQLiteStatement = dao.__preparedStmtOfUpdateTotal
    val _db: LetterCommentDatabase_Impl = dao.__db
    val _stmtPool: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    // total is bound first because it fills the SET placeholder, and postId and commentsId take 2
    // and 3 for the WHERE clause.
    _stmtPool.bindLong(_argIndex, total.toLong())
    _argIndex = 2
    _stmtPool.bindLong(_argIndex, postId)
    _argIndex = 3
    _stmtPool.bindLong(_argIndex, commentsId)
    try {
      _db.beginTransaction()
      try {
        // Every matching row receives the same total, and no match leaves the table unchanged.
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
