/*
 * Implements the reply DAO over the comment database by holding one insert adapter and six shared
 * prepared statements, all built once in init. Each suspend method wraps its arguments in a
 * Callable and passes it to CoroutinesRoom.execute. That Callable reaches these fields back
 * through the dao reference. Writes pass true and reads pass false. Read methods acquire a pooled
 * RoomSQLiteQuery and bind its arguments, then leave releasing it to the callable's finally block.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply

/**
 * Writes go through callables handed to CoroutinesRoom.execute. Reads go through
 * CoroutinesRoom.execute with a fresh CancellationSignal, so cancelling the calling coroutine can
 * abort a running query.
 */
public class TreeHoleReplyDao_Impl(
  __db: LetterCommentDatabase_Impl,
) : TreeHoleReplyDao {
  /**
   * These fields are public so the callables in this package can reach the database, the adapter
   * and the statements through the dao reference.
   */
  public val __db: LetterCommentDatabase_Impl

  public val __insertAdapterOfReply: EntityInsertionAdapter<Reply>

  public val __preparedStmtOfDeleteByPost: SharedSQLiteStatement

  public val __preparedStmtOfHideOlder: SharedSQLiteStatement

  public val __preparedStmtOfShow: SharedSQLiteStatement

  public val __preparedStmtOfDeleteByReplyId: SharedSQLiteStatement

  /**
   * Shared statements compile their SQL lazily and are reused across calls, so each is created
   * once per DAO and not once per call.
   */
  public val __preparedStmtOfUpdateTotal: SharedSQLiteStatement

  public val __preparedStmtOfDeleteByPostAndComment: SharedSQLiteStatement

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

  /**
   * insertReply and updateReplies share the INSERT OR REPLACE adapter, so both overwrite rows that
   * clash on a unique key.
   */
  public override suspend fun insertReply(reply: Reply): Unit = CoroutinesRoom.execute(__db, true,
      InsertReplyCallable(this, reply))

  public override suspend fun updateReplies(replies: List<Reply>): Unit =
      CoroutinesRoom.execute(__db, true, UpdateRepliesCallable(this, replies))

  /**
   * The callable takes total first because total fills the SET placeholder, ahead of the two WHERE
   * arguments.
   */
  public override suspend fun updateTotal(
    postId: Long,
    commentsId: Long,
    total: Int,
  ): Unit = CoroutinesRoom.execute(__db, true, UpdateTotalCallable(total, postId, commentsId,
      this))

  public override suspend fun deleteByReplyId(replyId: Long): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByReplyIdCallable(this, replyId))

  /**
   * Removes replies for every comment of the post, unlike deleteByPostAndComment below.
   */
  public override suspend fun deleteByPost(postId: Long): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByPostCallable(this, postId))

  public override suspend fun deleteByPostAndComment(postId: Long, commentsId: Long): Unit =
      CoroutinesRoom.execute(__db, true, DeleteByPostAndCommentCallable(this, postId, commentsId))

  public override suspend fun hideOlder(
    postId: Long,
    commentsId: Long,
    time: Long,
  ): Unit = CoroutinesRoom.execute(__db, true, HideOlderCallable(this, postId, commentsId, time))

  public override suspend fun show(postId: Long, commentsId: Long): Unit =
      CoroutinesRoom.execute(__db, true, ShowCallable(this, postId, commentsId))

  public override suspend fun queryReplies(
    postId: Long,
    commentsId: Long,
    limit: Int,
  ): List<Reply> {
    // Rows come newest first by created_at. SQLite treats a negative limit as no limit and a limit
    // of 0 as no rows, so limit 20 returns at most 20 replies.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * FROM tree_hole_reply WHERE postId = ? AND comments_id = ? ORDER BY created_at DESC LIMIT ?", 3)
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
   * Filters only on comments_id, not postId, and returns a list of at most one reply that is empty
   * when the comment has none.
   */
  public override suspend fun queryLatestReply(commentsId: Long): List<Reply> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM tree_hole_reply WHERE comments_id = ? ORDER BY created_at DESC LIMIT 1", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, commentsId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        QueryLatestReplyCallable(this, _statement))
  }

  public override suspend fun countRepliesByPost(postId: Long, commentsId: Long): Int {
    // Counts only the hidden rows (visible = 0) of the pair, such as those that hideOlder marked.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tree_hole_reply WHERE postId = ? AND comments_id = ? AND visible = 0", 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    _argIndex = 2
    _statement.bindLong(_argIndex, commentsId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        CountRepliesCallable(this, _statement))
  }
}
