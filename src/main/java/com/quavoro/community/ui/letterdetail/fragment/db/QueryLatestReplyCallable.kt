/*
 * Runs a prepared reply query and turns every result row into a Reply, keeping the cursor's order.
 * Column positions are resolved by name once, then each row is read by position and passed to the
 * Reply constructor. A finally block closes the cursor and returns the query to Room's pool, so a
 * failed read still frees both.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import java.util.concurrent.Callable

@JvmSuppressWildcards
internal class QueryLatestReplyCallable(
  private val dao: TreeHoleReplyDao_Impl,
  private val query: RoomSQLiteQuery
) : Callable<List<Reply>> {
  @Throws(Throwable::class)
  override fun call(): List<Reply> {
    val _db: LetterCommentDatabase_Impl = dao.__db
    // The false argument reads the cursor directly instead of copying it first.
    val _cursor: Cursor = query(_db, query, false, null)
    try {
      // Each lookup throws if the column is missing from the result, so a schema mismatch fails
      // before any row is read.
      val _cursorIndexOfReplyId: Int = getColumnIndexOrThrow(_cursor, "reply_id")
      val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(_cursor, "postId")
      val _cursorIndexOfCommentsId: Int = getColumnIndexOrThrow(_cursor, "comments_id")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
      val _cursorIndexOfHeadUrl: Int = getColumnIndexOrThrow(_cursor, "head_url")
      val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "is_owner")
      val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(_cursor, "nick_name")
      val _cursorIndexOfReplyType: Int = getColumnIndexOrThrow(_cursor, "reply_type")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfTotal: Int = getColumnIndexOrThrow(_cursor, "total")
      val _cursorIndexOfUserUuid: Int = getColumnIndexOrThrow(_cursor, "user_uuid")
      val _cursorIndexOfAt: Int = getColumnIndexOrThrow(_cursor, "at")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
      val _cursorIndexOfIpCity: Int = getColumnIndexOrThrow(_cursor, "ip_city")
      val _cursorIndexOfVisible: Int = getColumnIndexOrThrow(_cursor, "visible")
      val _cursorIndexOfInsertTime: Int = getColumnIndexOrThrow(_cursor, "insert_time")
      // getCount only sizes the list; with no rows the loop is skipped and an empty list comes
      // back.
      val _result: MutableList<Reply> = ArrayList<Reply>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Reply
        val _tmpReplyId: Long
        _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
        val _tmpPostId: Long
        _tmpPostId = _cursor.getLong(_cursorIndexOfPostId)
        val _tmpCommentsId: Long
        _tmpCommentsId = _cursor.getLong(_cursorIndexOfCommentsId)
        // Android cursors return null from getString for a NULL value but 0 from getLong or
        // getInt, so only the text fields can be null.
        val _tmpContent: String?
        _tmpContent = _cursor.getString(_cursorIndexOfContent)
        val _tmpHeadUrl: String?
        _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl)
        val _tmpIsOwner: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsOwner)
        // Any non-zero integer reads as true: 1 or 2 gives true, and 0 gives false.
        _tmpIsOwner = _tmp != 0
        val _tmpNickName: String?
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName)
        val _tmpReplyType: Int
        _tmpReplyType = _cursor.getInt(_cursorIndexOfReplyType)
        val _tmpTime: String?
        _tmpTime = _cursor.getString(_cursorIndexOfTime)
        val _tmpTotal: Int
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal)
        val _tmpUserUuid: String?
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid)
        val _tmpAt: String?
        _tmpAt = _cursor.getString(_cursorIndexOfAt)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
        val _tmpIpCity: String?
        _tmpIpCity = _cursor.getString(_cursorIndexOfIpCity)
        val _tmpVisible: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfVisible)
        _tmpVisible = _tmp_1 != 0
        val _tmpInsertTime: Long
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime)
        // Arguments follow Reply's constructor order, and a swap between two fields of the same
        // type would compile and store wrong values.
        _item = Reply(_tmpReplyId, _tmpPostId, _tmpCommentsId, _tmpContent, _tmpHeadUrl, _tmpIsOwner,
            _tmpNickName, _tmpReplyType, _tmpTime, _tmpTotal, _tmpUserUuid, _tmpAt, _tmpCreatedAt,
            _tmpIpCity, _tmpVisible, _tmpInsertTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Releasing after close returns the query to the pool, so it must not be bound or run again.
      query.release()
    }
  }
}
