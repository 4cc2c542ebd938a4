/*
 * Implements the search-history DAO on a RoomDatabase, building the insert adapter and a shared
 * delete statement once in the constructor. Both writes run on the calling thread inside a
 * transaction and assert they are not inside a suspending transaction. The read returns LiveData
 * whose query reruns whenever the invalidation tracker reports a change to the history table.
 */
package com.quavoro.tv.room.search

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.LiveData
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

public class TVSearchHistoryDao_Impl(
  private val __db: RoomDatabase,
) : TVSearchHistoryDao() {
  private val __insertionAdapterOfTVSearchHistoryModel: EntityInsertionAdapter<TVSearchHistoryModel>

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfTVSearchHistoryModel = object :
        EntityInsertionAdapter<TVSearchHistoryModel>(__db) {
      // nullif turns a rowId of 0 into NULL, so a new model with the default id gets an id
      // generated by SQLite instead of replacing row 0; a nonzero id replaces that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tv_search_history_table` (`content`,`_id`) VALUES (?,nullif(?, 0))"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TVSearchHistoryModel) {
        statement.bindString(1, entity.content)
        statement.bindLong(2, entity.rowId)
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM tv_search_history_table"
    }
  }

  override fun insert(model: TVSearchHistoryModel) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfTVSearchHistoryModel.insert(model)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it returns to the pool even when the delete or the commit throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }

  public override fun getAll(): LiveData<ArrayList<TVSearchHistoryModel>> {
    val _sql: String = "SELECT * FROM tv_search_history_table order by _id desc"
    // The query has no bind arguments; it is acquired once for the LiveData and released only in
    // the Callable's finalize, not after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means each rerun of the query is not wrapped in a transaction; every observed change
    // to the table calls call again on Room's query executor.
    return __db.invalidationTracker.createLiveData(arrayOf("tv_search_history_table"), false, object :
        Callable<ArrayList<TVSearchHistoryModel>?> {
      public override fun call(): ArrayList<TVSearchHistoryModel>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
          val _cursorIndexOfRowId: Int = getColumnIndexOrThrow(_cursor, "_id")
          // The row count is the initial capacity, so the list does not grow while filling.
          val _result: ArrayList<TVSearchHistoryModel> = ArrayList<TVSearchHistoryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TVSearchHistoryModel
            val _tmpContent: String
            _tmpContent = _cursor.getString(_cursorIndexOfContent)
            _item = TVSearchHistoryModel(_tmpContent)
            // rowId is not a constructor parameter, so it is set after the model is built from
            // content.
            _item.rowId = _cursor.getLong(_cursorIndexOfRowId)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object
}
