/*
 * Deletes the reply rows whose reply_id equals the given id. It goes through the DAO's shared
 * statement inside a transaction that commits only if the delete completes.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class DeleteByReplyIdCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val replyId: Long
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    val _stmt: SharedSQLiteStatement = dao.__preparedStmtOfDeleteByReplyId
    val _db: LetterCommentDatabase_Impl = dao.__db
    val _stmtPool: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    // The only placeholder is reply_id, and an id with no row deletes nothing and does not throw.
    _stmtPool.bindLong(_argIndex, replyId)
    try {
      _db.beginTransaction()
      try {
        // setTransactionSuccessful is reached only after the delete succeeds.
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
