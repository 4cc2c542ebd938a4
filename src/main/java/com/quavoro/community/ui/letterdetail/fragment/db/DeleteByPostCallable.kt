/*
 * Deletes all replies of one post, across every comment. It binds the post id into the DAO's
 * shared statement and executes it in a transaction.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class DeleteByPostCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val postId: Long
) : Callable<Unit> {
  @Throws(Throwable::class)
  override fun call() {
    val _stmt: SharedSQLiteStatement = dao.__preparedStmtOfDeleteByPost
    val _db: LetterCommentDatabase_Impl = dao.__db
    // acquire hands out the cached statement, or a new one if that is in use, and the release
    // below returns it.
    val _stmtPool: SupportSQLiteStatement = _stmt.acquire()
    var _argIndex: Int = 1
    _stmtPool.bindLong(_argIndex, postId)
    try {
      // setTransactionSuccessful is skipped if the delete throws, while endTransaction still runs.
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
