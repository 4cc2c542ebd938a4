/*
 * Runs a prepared single-column count query and returns that count as an Int. A finally block
 * closes the cursor and hands the query back to Room's pool whatever happens.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class CountRepliesCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val query: RoomSQLiteQuery
) : Callable<Int> {
  @Throws(Throwable::class)
  override fun call(): Int {
    val _result: Int
    val _db: LetterCommentDatabase_Impl = dao.__db
    val _cursor: Cursor = query(_db, query, false, null)
    try {
      // COUNT(*) yields one row, so the 0 fallback applies only if the cursor is empty.
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      query.release()
    }
  }
}
