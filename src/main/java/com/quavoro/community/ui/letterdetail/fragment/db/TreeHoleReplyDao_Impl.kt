package com.quavoro.community.ui.letterdetail.fragment.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import com.quavoro.baselibrary.webview.utils.ClickActionHandler
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragmentCallback

/**
 * Writes go through callables handed to CoroutinesRoom.OooO0O0. Reads go through
 * CoroutinesRoom.execute with a fresh CancellationSignal, so cancelling the calling coroutine can
 * abort a running query.
 */
public class TreeHoleReplyDao_Impl(
  __db: LetterCommentDatabase_Impl,
) : TreeHoleReplyDao {
  public val __db: LetterCommentDatabase_Impl

  public val __insertAdapterOfReply: EntityInsertionAdapter<Reply>

  public val __preparedStmtOfDeleteByPost: SharedSQLiteStatement

  public val __preparedStmtOfHideOlder: SharedSQLiteStatement

  public val __preparedStmtOfShow: SharedSQLiteStatement

  public val __preparedStmtOfDeleteByReplyId: SharedSQLiteStatement

  public val __preparedStmtOfUpdateTotal: SharedSQLiteStatement

  public val __preparedStmtOfDeleteByPostAndComment: SharedSQLiteStatement

  /**
   * Each statement object is built once here against the same database and reused on every later
   * call rather than rebuilt.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfReply = ReplyInsertAdapter(__db)
    this.__preparedStmtOfDeleteByPost = DeleteByPostStatement(__db)
    this.__preparedStmtOfHideOlder = HideOlderStatement(__db)
    this.__preparedStmtOfShow = ShowStatement(__db)
    this.__preparedStmtOfDeleteByReplyId = DeleteByReplyIdStatement(__db)
    this.__preparedStmtOfUpdateTotal = UpdateTotalStatement(__db)
    this.__preparedStmtOfDeleteByPostAndComment = DeleteByPostAndCommentStatement(__db)
  }

  public override suspend fun insertReply(reply: Reply): Unit = CoroutinesRoom.OooO0O0(__db,
      InsertReplyCallable(this, reply))

  public override suspend fun updateReplies(replies: List<Reply>): Unit =
      CoroutinesRoom.OooO0O0(__db, UpdateRepliesCallable(this, replies))

  /**
   * The callable takes total first, then postId and commentsId, which matches the bind order of
   * the UPDATE.
   */
  public override suspend fun updateTotal(
    postId: Long,
    commentsId: Long,
    total: Int,
  ): Unit = CoroutinesRoom.OooO0O0(__db, UpdateTotalCallable(total, postId, commentsId,
      this))

  public override suspend fun deleteByReplyId(replyId: Long): Unit =
      CoroutinesRoom.OooO0O0(__db, DeleteByReplyIdCallable(this, replyId))

  public override suspend fun deleteByPost(postId: Long): Unit =
      CoroutinesRoom.OooO0O0(__db, DeleteByPostCallable(this, postId))

  public override suspend fun deleteByPostAndComment(postId: Long, commentsId: Long): Unit =
      CoroutinesRoom.OooO0O0(__db, DeleteByPostAndCommentCallable(this, postId, commentsId))

  public override suspend fun hideOlder(
    postId: Long,
    commentsId: Long,
    time: Long,
  ): Unit = CoroutinesRoom.OooO0O0(__db, HideOlderCallable(this, postId, commentsId, time))

  public override suspend fun show(postId: Long, commentsId: Long): Unit =
      CoroutinesRoom.OooO0O0(__db, ShowCallable(this, postId, commentsId))

  /**
   * Newest first by created_at. A limit of 20 returns the 20 most recent rows for the pair, and
   * SQLite treats a negative limit as no limit.
   */
  public override suspend fun queryReplies(
    postId: Long,
    commentsId: Long,
    limit: Int,
  ): List<Reply> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.OooO00o(3,
        "select * FROM tree_hole_reply WHERE postId = ? AND comments_id = ? ORDER BY created_at DESC LIMIT ?")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentsId)
    _argIndex = 3
    _statement.bindLong(_argIndex, limit.toLong())
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        QueryRepliesCallable(this, _statement))
  }

  /**
   * Matches on comments_id alone, across all posts. It returns an empty list, not null, when no
   * row exists.
   */
  public override suspend fun queryLatestReply(commentsId: Long): List<Reply> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.OooO00o(1,
        "SELECT * FROM tree_hole_reply WHERE comments_id = ? ORDER BY created_at DESC LIMIT 1")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, commentsId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        QueryLatestReplyCallable(this, _statement))
  }

  /**
   * Counts only rows with visible = 0, the ones hideOlder marked. Rows set visible by show are not
   * counted.
   */
  public override suspend fun countRepliesByPost(postId: Long, commentsId: Long): Int {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.OooO00o(2,
        "SELECT COUNT(*) FROM tree_hole_reply WHERE postId = ? AND comments_id = ? AND visible = 0")
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentsId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        CountRepliesCallable(this, _statement))
  }

  /**
   * The whole lambda runs inside one Room transaction, so its writes commit or roll back together.
   */
  public override suspend fun insertCommentsWithCallback(
    postId: Long,
    currentCommentId: Long,
    lastPage: Long,
    letterCallback: LetterDetailFragmentCallback,
  ): Unit = __db.withTransaction(InsertCommentsWithCallbackLambda(this, postId, currentCommentId,
      lastPage, letterCallback))

  /**
   * Same transaction rule as insertCommentsWithCallback.
   */
  public override suspend fun deleteRepliesWithCallback(
    postId: Long,
    currentCommentId: Long,
    lastPage: Long,
    handler: ClickActionHandler,
  ): Unit = __db.withTransaction(DeleteRepliesWithCallbackLambda(this, postId, currentCommentId,
      lastPage, handler))

  /**
   * Run in a transaction so every query inside the lambda sees one consistent state.
   */
  public override suspend fun queryRepliesPage(
    postId: Long,
    currentCommentId: Long,
    pageSize: Int,
  ): List<Reply> = __db.withTransaction(QueryRepliesPageLambda(pageSize, postId, currentCommentId,
      this))
}
