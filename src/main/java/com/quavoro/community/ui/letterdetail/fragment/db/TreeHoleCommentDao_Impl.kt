/*
 * Stores the comments of tree hole posts in the tree_hole_comment table and reads them back,
 * either alone or joined with their replies from tree_hole_reply. Writes go through one insert
 * adapter and three reusable one-parameter statements, and each write runs inside a transaction on
 * Room's coroutine executor. Reads select a post's comments newest first and collect the distinct
 * comment ids into a LongSparseArray. __fetchRelationshipTreeHoleReplyAsReply then fills one reply
 * list per id, and a final pass builds one CommentWithReply per row. The reply fetch must run
 * after the id pass and before the build pass, because the build pass only looks up lists that the
 * fetch has filled.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply
import java.util.concurrent.Callable

/**
 * Implements TreeHoleCommentDao against a single LetterCommentDatabase_Impl. Every statement,
 * cursor and transaction in the class runs on that database instance.
 */
@Suppress("UNCHECKED_CAST")
public class TreeHoleCommentDao_Impl(
  __db: LetterCommentDatabase_Impl,
) : TreeHoleCommentDao {
  /**
   * The database that every insert, delete, update, query and transaction below runs against.
   */
  public val __db: LetterCommentDatabase_Impl

  /**
   * Binds one TreeHoleComment into the 12-column insert. It serves both insertComments and
   * insertComment.
   */
  public val __insertionAdapterOfTreeHoleComment: EntityInsertionAdapter<TreeHoleComment>

  /**
   * Statement shared across calls. Callers acquire it, bind postId, and release it in a finally
   * block.
   */
  public val __preparedStmtOfDeleteByPost: SharedSQLiteStatement

  /**
   * Statement shared across calls, with comments_id as its only bound argument.
   */
  public val __preparedStmtOfDeleteById: SharedSQLiteStatement

  /**
   * Statement shared across calls that flags one comment by comments_id.
   */
  public val __preparedStmtOfThanks: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfTreeHoleComment = object : EntityInsertionAdapter<TreeHoleComment>(__db) {
      // The column list must stay in step with bind indexes 1 to 12 below. With OR REPLACE, a row
      // that conflicts on a key is replaced instead of raising, so inserting the same comment
      // again overwrites the stored row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tree_hole_comment` (`comments_id`,`postId`,`comments_type`,`content`,`head_url`,`is_owner`,`nick_name`,`time`,`user_uuid`,`is_thanks`,`created_at`,`ip_city`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // bindString is used for every text field, so the entity's String fields are expected to be
      // non-null here.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TreeHoleComment) {
        statement.bindLong(1, entity.commentsId)
        statement.bindLong(2, entity.postId)
        statement.bindLong(3, entity.commentsType.toLong())
        statement.bindString(4, entity.content)
        statement.bindString(5, entity.headUrl)
        // Booleans are stored as 1 or 0. Readers below treat any non-zero value as true.
        val _tmp: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindString(7, entity.nickName)
        statement.bindString(8, entity.time)
        statement.bindString(9, entity.userUuid)
        val _tmp_1: Int = if (entity.isThanks) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        statement.bindLong(11, entity.createdAt)
        statement.bindString(12, entity.ipCity)
      }
    }
    this.__preparedStmtOfDeleteByPost = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM tree_hole_comment WHERE postId = ?"
        return _query
      }
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM tree_hole_comment WHERE comments_id = ?"
        return _query
      }
    }
    this.__preparedStmtOfThanks = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // The update only ever sets the flag to 1. No statement in this class sets it back to 0.
        val _query: String = "UPDATE tree_hole_comment SET is_thanks = 1 WHERE comments_id =?"
        return _query
      }
    }
    // Created like the statements above but not kept; no method uses it.
    object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE tree_hole_comment SET comments_id =? WHERE comments_id = -1"
        return _query
      }
    }
  }

  /**
   * Inserts the whole list in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls all of them back. An empty list commits an empty transaction.
   */
  public override suspend fun insertComments(comments: List<TreeHoleComment>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTreeHoleComment.insert(comments)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Takes the same transactional path as insertComments, for a single row.
   */
  public override suspend fun insertComment(comment: TreeHoleComment): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTreeHoleComment.insert(comment)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deletes every comment whose postId matches. This statement touches only tree_hole_comment, and
   * a postId with no rows deletes nothing without error.
   */
  public override suspend fun deleteCommentsByGroup(postId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands back the shared statement or a fresh one if it is in use. Releasing it in
      // the outer finally returns it even when the delete throws, so later calls can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByPost.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId)
      try {
        // The transaction is opened after binding but inside the try, so a failed begin still
        // releases the statement.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteByPost.release(_stmt)
      }
    }
  })

  /**
   * Deletes at most the rows whose comments_id equals id. An unknown id changes nothing.
   */
  public override suspend fun deleteCommentById(id: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Sets is_thanks to 1 for the given comment. An id with no row updates zero rows and does not
   * throw.
   */
  public override suspend fun markThanks(commentId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfThanks.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, commentId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfThanks.release(_stmt)
      }
    }
  })

  /**
   * Pages the same newest-first query used by getCommentById. LimitOffsetPagingSource adds LIMIT
   * and OFFSET per page and invalidates itself when either named table changes, so a new reply
   * also reloads the comment pages.
   */
  public override fun getCommentsPagingSource(postId: Long): PagingSource<Int,
      CommentWithReply> {
    val _sql: String = "SELECT * FROM tree_hole_comment WHERE postId = ? ORDER BY created_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    return object : LimitOffsetPagingSource<CommentWithReply>(_statement, __db, "tree_hole_reply",
        "tree_hole_comment") {
      protected override fun convertRows(rows: Cursor): ArrayList<CommentWithReply> {
        // Room 2.8 hands the page over as a forward-only cursor; it is copied so that the two passes below can
        // rewind.
        val cursor = MatrixCursor(rows.columnNames)
        // Each cell is copied as its string form or as null. MatrixCursor's getLong and getInt
        // parse those strings back, so a comments_id of 42 is stored as "42" and read again as
        // 42L.
        while (rows.moveToNext()) {
          cursor.addRow(Array<Any?>(rows.columnCount) { if (rows.isNull(it)) null else rows.getString(it) })
        }
        // getColumnIndexOrThrow throws if the page lacks a column, which stops the load instead of
        // building partial comments.
        val _cursorIndexOfCommentsId: Int = getColumnIndexOrThrow(cursor, "comments_id")
        val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(cursor, "postId")
        val _cursorIndexOfCommentsType: Int = getColumnIndexOrThrow(cursor, "comments_type")
        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(cursor, "content")
        val _cursorIndexOfHeadUrl: Int = getColumnIndexOrThrow(cursor, "head_url")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(cursor, "is_owner")
        val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(cursor, "nick_name")
        val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
        val _cursorIndexOfUserUuid: Int = getColumnIndexOrThrow(cursor, "user_uuid")
        val _cursorIndexOfIsThanks: Int = getColumnIndexOrThrow(cursor, "is_thanks")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
        val _cursorIndexOfIpCity: Int = getColumnIndexOrThrow(cursor, "ip_city")
        // Maps a comment id to the reply list that will be attached to that comment.
        val _collectionReply: LongSparseArray<ArrayList<Reply>> = LongSparseArray<ArrayList<Reply>>()
        while (cursor.moveToNext()) {
          val _tmpKey: Long = cursor.getLong(_cursorIndexOfCommentsId)
          // Only the first row with a given id creates a list. A repeated id shares the same list,
          // so its replies are not loaded twice.
          if (_collectionReply.indexOfKey(_tmpKey) < 0) {
            _collectionReply.put(_tmpKey, ArrayList<Reply>())
          }
        }
        // Rewinds to before the first row so the build loop's moveToNext starts at row 0 again.
        cursor.moveToPosition(-1)
        // Fills the lists in place. After this call, each list holds the replies whose comments_id
        // equals its key.
        __fetchRelationshipTreeHoleReplyAsReply(_collectionReply)
        val _result: ArrayList<CommentWithReply> = ArrayList<CommentWithReply>(cursor.getCount())
        while (cursor.moveToNext()) {
          val _item: CommentWithReply
          val _tmpComments: TreeHoleComment
          val _tmpCommentsId: Long
          _tmpCommentsId = cursor.getLong(_cursorIndexOfCommentsId)
          val _tmpPostId: Long
          _tmpPostId = cursor.getLong(_cursorIndexOfPostId)
          val _tmpCommentsType: Int
          _tmpCommentsType = cursor.getInt(_cursorIndexOfCommentsType)
          val _tmpContent: String
          // Text columns are read into non-null String locals, so a NULL in any of them throws
          // here.
          _tmpContent = cursor.getString(_cursorIndexOfContent)
          val _tmpHeadUrl: String
          _tmpHeadUrl = cursor.getString(_cursorIndexOfHeadUrl)
          val _tmpIsOwner: Boolean
          val _tmp: Int
          _tmp = cursor.getInt(_cursorIndexOfIsOwner)
          _tmpIsOwner = _tmp != 0
          val _tmpNickName: String
          _tmpNickName = cursor.getString(_cursorIndexOfNickName)
          val _tmpTime: String
          _tmpTime = cursor.getString(_cursorIndexOfTime)
          val _tmpUserUuid: String
          _tmpUserUuid = cursor.getString(_cursorIndexOfUserUuid)
          val _tmpIsThanks: Boolean
          val _tmp_1: Int
          _tmp_1 = cursor.getInt(_cursorIndexOfIsThanks)
          _tmpIsThanks = _tmp_1 != 0
          val _tmpCreatedAt: Long
          _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
          val _tmpIpCity: String
          _tmpIpCity = cursor.getString(_cursorIndexOfIpCity)
          _tmpComments = TreeHoleComment(_tmpCommentsId,_tmpPostId,_tmpCommentsType,_tmpContent,_tmpHeadUrl,_tmpIsOwner,_tmpNickName,_tmpTime,_tmpUserUuid,_tmpIsThanks,_tmpCreatedAt,_tmpIpCity)
          val _tmpReplyCollection: ArrayList<Reply>?
          val _tmpKey_1: Long
          _tmpKey_1 = cursor.getLong(_cursorIndexOfCommentsId)
          // Every row's id was added in the first pass, so the lookup normally finds a list, empty
          // if the comment has no replies. The else branch only covers a missing key.
          val _tmpNullableCollection: ArrayList<Reply>? = _collectionReply.get(_tmpKey_1)
          if (_tmpNullableCollection != null) {
            _tmpReplyCollection = _tmpNullableCollection
          } else {
            _tmpReplyCollection = ArrayList<Reply>()
          }
          _item = CommentWithReply(_tmpComments,_tmpReplyCollection)
          _result.add(_item)
        }
        return _result
      }
    }
  }

  /**
   * Returns every comment of postId, newest created_at first, each with its replies. A post with
   * no comments yields an empty list, and the reply fetch returns without querying.
   */
  public override suspend fun getCommentById(postId: Long): List<CommentWithReply> {
    val _sql: String = "SELECT * FROM tree_hole_comment WHERE postId = ? ORDER BY created_at DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    // The signal lets cancellation of the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<CommentWithReply>> {
      public override fun call(): List<CommentWithReply> {
        // Reading comments and replies inside one transaction keeps both selects on the same
        // database state, so no reply can appear or vanish between them.
        __db.beginTransaction()
        try {
          // Unlike the paging path, this cursor is read twice directly, rewinding with
          // moveToPosition between the two passes.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfCommentsId: Int = getColumnIndexOrThrow(_cursor, "comments_id")
            val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(_cursor, "postId")
            val _cursorIndexOfCommentsType: Int = getColumnIndexOrThrow(_cursor, "comments_type")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            val _cursorIndexOfHeadUrl: Int = getColumnIndexOrThrow(_cursor, "head_url")
            val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_cursor, "is_owner")
            val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(_cursor, "nick_name")
            val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfUserUuid: Int = getColumnIndexOrThrow(_cursor, "user_uuid")
            val _cursorIndexOfIsThanks: Int = getColumnIndexOrThrow(_cursor, "is_thanks")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _cursorIndexOfIpCity: Int = getColumnIndexOrThrow(_cursor, "ip_city")
            val _collectionReply: LongSparseArray<ArrayList<Reply>> =
                LongSparseArray<ArrayList<Reply>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfCommentsId)
              if (_collectionReply.indexOfKey(_tmpKey) < 0) {
                _collectionReply.put(_tmpKey, ArrayList<Reply>())
              }
            }
            // Rewinds so the build loop below revisits every row from the start.
            _cursor.moveToPosition(-1)
            __fetchRelationshipTreeHoleReplyAsReply(_collectionReply)
            val _result: ArrayList<CommentWithReply> = ArrayList<CommentWithReply>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: CommentWithReply
              val _tmpComments: TreeHoleComment
              val _tmpCommentsId: Long
              _tmpCommentsId = _cursor.getLong(_cursorIndexOfCommentsId)
              val _tmpPostId: Long
              _tmpPostId = _cursor.getLong(_cursorIndexOfPostId)
              val _tmpCommentsType: Int
              _tmpCommentsType = _cursor.getInt(_cursorIndexOfCommentsType)
              val _tmpContent: String
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
              val _tmpHeadUrl: String
              _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl)
              val _tmpIsOwner: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfIsOwner)
              _tmpIsOwner = _tmp != 0
              val _tmpNickName: String
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName)
              val _tmpTime: String
              _tmpTime = _cursor.getString(_cursorIndexOfTime)
              val _tmpUserUuid: String
              _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid)
              val _tmpIsThanks: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsThanks)
              _tmpIsThanks = _tmp_1 != 0
              val _tmpCreatedAt: Long
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
              val _tmpIpCity: String
              _tmpIpCity = _cursor.getString(_cursorIndexOfIpCity)
              _tmpComments = TreeHoleComment(_tmpCommentsId,_tmpPostId,_tmpCommentsType,_tmpContent,_tmpHeadUrl,_tmpIsOwner,_tmpNickName,_tmpTime,_tmpUserUuid,_tmpIsThanks,_tmpCreatedAt,_tmpIpCity)
              val _tmpReplyCollection: ArrayList<Reply>?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommentsId)
              val _tmpNullableCollection: ArrayList<Reply>? = _collectionReply.get(_tmpKey_1)
              if (_tmpNullableCollection != null) {
                _tmpReplyCollection = _tmpNullableCollection
              } else {
                _tmpReplyCollection = ArrayList<Reply>()
              }
              _item = CommentWithReply(_tmpComments,_tmpReplyCollection)
              _result.add(_item)
            }
            // Marked successful only after every row is built. An exception while reading skips
            // this line, and endTransaction rolls back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Returns the query object to Room's pool. It must not be bound or run again after
            // this.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the interface's own default body inside one Room transaction. Whatever DAO calls that
   * body makes commit together or roll back together if it throws.
   */
  public override suspend fun deleteCommentByIdTransaction(treeHoleId: Long, postId: Long): Int = __db.withTransaction {
    super@TreeHoleCommentDao_Impl.deleteCommentByIdTransaction(treeHoleId, postId)
  }

  /**
   * Counts a post's comments on the non-transaction executor, since it is a single read.
   */
  public override suspend fun getCommentCount(postId: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM tree_hole_comment WHERE postId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, postId)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) always yields one row, so a post with no comments returns 0 through the first
          // branch. The else branch only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Appends replies to the lists in _map, keyed by comment id. It returns nothing, and callers
   * read the filled lists afterwards.
   */
  public fun __fetchRelationshipTreeHoleReplyAsReply(_map: LongSparseArray<ArrayList<Reply>>) {
    // With no keys there is nothing to match, and an empty IN list would not form a valid query.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are loaded in batches of 999 keys.
    if (_map.size() > 999) {
      // The batch map holds the same ArrayList objects as _map, so replies added during a batch
      // land in the caller's lists. clear drops only the references. With 2500 keys, the batches
      // hold 999, 999 and, after the loop, 502 keys.
      val _tmpInnerMap: LongSparseArray<ArrayList<Reply>> = LongSparseArray<ArrayList<Reply>>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          // Each recursive call gets at most 999 keys, so it always takes the single-query branch
          // below.
          __fetchRelationshipTreeHoleReplyAsReply(_tmpInnerMap)
          _tmpInnerMap.clear()
          _tmpIndex = 0
        }
      }
      // Sends the trailing partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipTreeHoleReplyAsReply(_tmpInnerMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `reply_id`,`postId`,`comments_id`,`content`,`head_url`,`is_owner`,`nick_name`,`reply_type`,`time`,`total`,`user_uuid`,`at`,`created_at`,`ip_city`,`visible`,`insert_time` FROM `tree_hole_reply` WHERE `comments_id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one placeholder per key, comma-separated. Three keys give "?,?,?", matching the three
    // bindLong calls below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the map's ascending key order, one per placeholder starting at index 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "comments_id")
      // Without a comments_id column, rows cannot be matched to lists, so every list is left as it
      // was.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT string above. Reordering one
      // requires reordering the other.
      val _cursorIndexOfReplyId: Int = 0
      val _cursorIndexOfPostId: Int = 1
      val _cursorIndexOfCommentsId: Int = 2
      val _cursorIndexOfContent: Int = 3
      val _cursorIndexOfHeadUrl: Int = 4
      val _cursorIndexOfIsOwner: Int = 5
      val _cursorIndexOfNickName: Int = 6
      val _cursorIndexOfReplyType: Int = 7
      val _cursorIndexOfTime: Int = 8
      val _cursorIndexOfTotal: Int = 9
      val _cursorIndexOfUserUuid: Int = 10
      val _cursorIndexOfAt: Int = 11
      val _cursorIndexOfCreatedAt: Int = 12
      val _cursorIndexOfIpCity: Int = 13
      val _cursorIndexOfVisible: Int = 14
      val _cursorIndexOfInsertTime: Int = 15
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Null only for a row whose comments_id was not among the bound keys. Such rows are
        // skipped.
        val _tmpRelation: ArrayList<Reply>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: Reply
          val _tmpReplyId: Long
          _tmpReplyId = _cursor.getLong(_cursorIndexOfReplyId)
          val _tmpPostId: Long
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId)
          val _tmpCommentsId: Long
          _tmpCommentsId = _cursor.getLong(_cursorIndexOfCommentsId)
          val _tmpContent: String
          _tmpContent = _cursor.getString(_cursorIndexOfContent)
          val _tmpHeadUrl: String
          _tmpHeadUrl = _cursor.getString(_cursorIndexOfHeadUrl)
          val _tmpIsOwner: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsOwner)
          _tmpIsOwner = _tmp != 0
          val _tmpNickName: String
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName)
          val _tmpReplyType: Int
          _tmpReplyType = _cursor.getInt(_cursorIndexOfReplyType)
          val _tmpTime: String
          _tmpTime = _cursor.getString(_cursorIndexOfTime)
          val _tmpTotal: Int
          _tmpTotal = _cursor.getInt(_cursorIndexOfTotal)
          val _tmpUserUuid: String
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid)
          val _tmpAt: String
          _tmpAt = _cursor.getString(_cursorIndexOfAt)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          val _tmpIpCity: String
          _tmpIpCity = _cursor.getString(_cursorIndexOfIpCity)
          val _tmpVisible: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfVisible)
          _tmpVisible = _tmp_1 != 0
          val _tmpInsertTime: Long
          _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime)
          _item_1 = Reply(_tmpReplyId,_tmpPostId,_tmpCommentsId,_tmpContent,_tmpHeadUrl,_tmpIsOwner,_tmpNickName,_tmpReplyType,_tmpTime,_tmpTotal,_tmpUserUuid,_tmpAt,_tmpCreatedAt,_tmpIpCity,_tmpVisible,_tmpInsertTime)
          // Replies are appended in the order the cursor returns them. The query has no ORDER BY,
          // so that order is not fixed.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed even if a getter throws part way through.
      _cursor.close()
    }
  }

  /**
   * A paging source that maps each row to a plain TreeHoleComment without replies. The tables
   * passed in decide which table changes invalidate it.
   */
  private class TreeHoleCommentPagingSource(
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    vararg tables: String,
  ) : LimitOffsetPagingSource<TreeHoleComment>(sourceQuery, db, *tables) {
    /**
     * Reads the page cursor in a single forward pass, so unlike the reply-joined source it needs
     * no rewind or copy.
     */
    protected override fun convertRows(cursor: Cursor): ArrayList<TreeHoleComment> {
      val _cursorIndexOfCommentsId: Int = getColumnIndexOrThrow(cursor, "comments_id")
      val _cursorIndexOfPostId: Int = getColumnIndexOrThrow(cursor, "postId")
      val _cursorIndexOfCommentsType: Int = getColumnIndexOrThrow(cursor, "comments_type")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(cursor, "content")
      val _cursorIndexOfHeadUrl: Int = getColumnIndexOrThrow(cursor, "head_url")
      val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(cursor, "is_owner")
      val _cursorIndexOfNickName: Int = getColumnIndexOrThrow(cursor, "nick_name")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(cursor, "time")
      val _cursorIndexOfUserUuid: Int = getColumnIndexOrThrow(cursor, "user_uuid")
      val _cursorIndexOfIsThanks: Int = getColumnIndexOrThrow(cursor, "is_thanks")
      val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
      val _cursorIndexOfIpCity: Int = getColumnIndexOrThrow(cursor, "ip_city")
      // Sized to the page's row count, so the list never grows while it is being filled.
      val _result: ArrayList<TreeHoleComment> = ArrayList<TreeHoleComment>(cursor.getCount())
      while (cursor.moveToNext()) {
        val _item: TreeHoleComment
        val _tmpCommentsId: Long
        _tmpCommentsId = cursor.getLong(_cursorIndexOfCommentsId)
        val _tmpPostId: Long
        _tmpPostId = cursor.getLong(_cursorIndexOfPostId)
        val _tmpCommentsType: Int
        _tmpCommentsType = cursor.getInt(_cursorIndexOfCommentsType)
        val _tmpContent: String
        _tmpContent = cursor.getString(_cursorIndexOfContent)
        val _tmpHeadUrl: String
        _tmpHeadUrl = cursor.getString(_cursorIndexOfHeadUrl)
        val _tmpIsOwner: Boolean
        val _tmp: Int
        _tmp = cursor.getInt(_cursorIndexOfIsOwner)
        _tmpIsOwner = _tmp != 0
        val _tmpNickName: String
        _tmpNickName = cursor.getString(_cursorIndexOfNickName)
        val _tmpTime: String
        _tmpTime = cursor.getString(_cursorIndexOfTime)
        val _tmpUserUuid: String
        _tmpUserUuid = cursor.getString(_cursorIndexOfUserUuid)
        val _tmpIsThanks: Boolean
        val _tmp_1: Int
        _tmp_1 = cursor.getInt(_cursorIndexOfIsThanks)
        _tmpIsThanks = _tmp_1 != 0
        val _tmpCreatedAt: Long
        _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
        val _tmpIpCity: String
        _tmpIpCity = cursor.getString(_cursorIndexOfIpCity)
        _item = TreeHoleComment(_tmpCommentsId,_tmpPostId,_tmpCommentsType,_tmpContent,_tmpHeadUrl,_tmpIsOwner,_tmpNickName,_tmpTime,_tmpUserUuid,_tmpIsThanks,_tmpCreatedAt,_tmpIpCity)
        _result.add(_item)
      }
      return _result
    }
  }

  /**
   * A Callable whose call always throws NullPointerException and never returns a value.
   */
  private class ThrowingCallable : Callable<Any?> {
    public override fun call(): Any? {
      throw NullPointerException()
    }
  }
}
