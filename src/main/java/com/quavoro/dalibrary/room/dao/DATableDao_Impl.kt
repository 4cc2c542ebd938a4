/*
 * Implements DATableDao on DatabaseFactory_Impl with two adapters, built once in init, that turn a
 * DATableModel into bound SQL for inserts and deletes. Each write runs in its own transaction,
 * while each read takes a pooled RoomSQLiteQuery, walks a cursor, and closes the cursor and
 * releases the query in finally. Every method blocks the calling thread and refuses to run inside
 * a suspending transaction. The insert's column list, its bind indexes and the cursor mapping must
 * stay aligned with DATableModel's fields.
 */
package com.quavoro.dalibrary.room.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.dalibrary.room.DatabaseFactory_Impl
import com.quavoro.dalibrary.room.model.DATableModel

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class DATableDao_Impl(
  database: DatabaseFactory_Impl,
) : DATableDao {
  /**
   * Database that every adapter and query runs against, set once in init.
   */
  protected val __db: DatabaseFactory_Impl

  /**
   * Built once and reused by every insert; it holds the INSERT OR REPLACE statement.
   */
  private val __insertionAdapterOfDATableModel: EntityInsertionAdapter<DATableModel>

  private val __deletionAdapterOfDATableModel: EntityDeletionOrUpdateAdapter<DATableModel>

  init {
    this.__db = database
    this.__insertionAdapterOfDATableModel = object : EntityInsertionAdapter<DATableModel>(database) {
      // nullif(?, 0) stores NULL when the bound id is 0, so if _id is an INTEGER PRIMARY KEY, a
      // model with id 0 gets its key from SQLite. OR REPLACE overwrites a row whose key already
      // exists. The placeholders follow the column list and must match the bind indexes below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sxs_da_table` (`_id`,`mid`,`user_uuid`,`version`,`version_code`,`channel`,`event_type`,`event_id`,`page`,`time`,`content_id`,`from`,`ext_value`,`ext_value1`,`ext_value2`,`utm_source`,`utm_campaign`,`ab_test_id`,`ab_group_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DATableModel) {
        // Indexes are 1-based and follow the column list, with _id at 1 through ab_group_id at 19.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.mid)
        statement.bindString(3, entity.userUUID)
        statement.bindString(4, entity.version)
        statement.bindLong(5, entity.versionCode)
        statement.bindString(6, entity.channel)
        statement.bindString(7, entity.eventType)
        statement.bindString(8, entity.eventId)
        statement.bindString(9, entity.page)
        statement.bindLong(10, entity.time)
        statement.bindString(11, entity.contentId)
        statement.bindString(12, entity.from)
        statement.bindString(13, entity.extValue)
        statement.bindString(14, entity.extValue1)
        statement.bindString(15, entity.extValue2)
        statement.bindString(16, entity.utmSource)
        statement.bindString(17, entity.utmCampaign)
        statement.bindString(18, entity.abTestId)
        statement.bindString(19, entity.abGroupId)
      }
    }
    this.__deletionAdapterOfDATableModel = object :
        EntityDeletionOrUpdateAdapter<DATableModel>(database) {
      // Matches by _id alone, so two models with the same id target the same row, and a model
      // whose row is already gone deletes nothing.
      protected override fun createQuery(): String =
          "DELETE FROM `sxs_da_table` WHERE `_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: DATableModel) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  public override fun insert(model: DATableModel) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDATableModel.insert(model)
      // Marking success before endTransaction commits the write. If insert throws, finally ends
      // the transaction unmarked and it rolls back.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun delete(list: List<DATableModel>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the delete once per element inside this one transaction, so either the whole list is
      // removed or, on an exception, none of it. An empty list commits an empty transaction.
      __deletionAdapterOfDATableModel.handleMultiple(list)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun count(): Long {
    val _sql: String = "SELECT COUNT(*) FROM sxs_da_table"
    // Pooled query with zero arguments; release in finally returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Long
      // COUNT(*) gives one row even on an empty table, so the result there is 0; the else branch
      // only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getFirstBatch(): ArrayList<DATableModel> {
    // The interface's fixed 30 is bound as the LIMIT parameter, so at most 30 rows come back in
    // whatever order SQLite reads them.
    val _sql: String = "SELECT * FROM sxs_da_table LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, 30L)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Columns are looked up by name because SELECT * fixes no order; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
      val _cursorIndexOfMid: Int = getColumnIndexOrThrow(_cursor, "mid")
      val _cursorIndexOfUserUUID: Int = getColumnIndexOrThrow(_cursor, "user_uuid")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _cursorIndexOfVersionCode: Int = getColumnIndexOrThrow(_cursor, "version_code")
      val _cursorIndexOfChannel: Int = getColumnIndexOrThrow(_cursor, "channel")
      val _cursorIndexOfEventType: Int = getColumnIndexOrThrow(_cursor, "event_type")
      val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
      val _cursorIndexOfPage: Int = getColumnIndexOrThrow(_cursor, "page")
      val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _cursorIndexOfContentId: Int = getColumnIndexOrThrow(_cursor, "content_id")
      val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_cursor, "from")
      val _cursorIndexOfExtValue: Int = getColumnIndexOrThrow(_cursor, "ext_value")
      val _cursorIndexOfExtValue1: Int = getColumnIndexOrThrow(_cursor, "ext_value1")
      val _cursorIndexOfExtValue2: Int = getColumnIndexOrThrow(_cursor, "ext_value2")
      val _cursorIndexOfUtmSource: Int = getColumnIndexOrThrow(_cursor, "utm_source")
      val _cursorIndexOfUtmCampaign: Int = getColumnIndexOrThrow(_cursor, "utm_campaign")
      val _cursorIndexOfAbTestId: Int = getColumnIndexOrThrow(_cursor, "ab_test_id")
      val _cursorIndexOfAbGroupId: Int = getColumnIndexOrThrow(_cursor, "ab_group_id")
      val _result: ArrayList<DATableModel> = ArrayList<DATableModel>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext visits each row once, and an empty
      // table yields an empty list.
      while (_cursor.moveToNext()) {
        val _item: DATableModel
        // Each row fills a fresh DATableModel through its no-argument constructor and mutable
        // properties, reading longs for id, version code and time and strings for the rest.
        _item = DATableModel()
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _item.id = _tmpId
        val _tmpMid: String
        _tmpMid = _cursor.getString(_cursorIndexOfMid)
        _item.mid = _tmpMid
        val _tmpUserUUID: String
        _tmpUserUUID = _cursor.getString(_cursorIndexOfUserUUID)
        _item.userUUID = _tmpUserUUID
        val _tmpVersion: String
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion)
        _item.version = _tmpVersion
        val _tmpVersionCode: Long
        _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode)
        _item.versionCode = _tmpVersionCode
        val _tmpChannel: String
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel)
        _item.channel = _tmpChannel
        val _tmpEventType: String
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType)
        _item.eventType = _tmpEventType
        val _tmpEventId: String
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId)
        _item.eventId = _tmpEventId
        val _tmpPage: String
        _tmpPage = _cursor.getString(_cursorIndexOfPage)
        _item.page = _tmpPage
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_cursorIndexOfTime)
        _item.time = _tmpTime
        val _tmpContentId: String
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId)
        _item.contentId = _tmpContentId
        val _tmpFrom: String
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom)
        _item.from = _tmpFrom
        val _tmpExtValue: String
        _tmpExtValue = _cursor.getString(_cursorIndexOfExtValue)
        _item.extValue = _tmpExtValue
        val _tmpExtValue1: String
        _tmpExtValue1 = _cursor.getString(_cursorIndexOfExtValue1)
        _item.extValue1 = _tmpExtValue1
        val _tmpExtValue2: String
        _tmpExtValue2 = _cursor.getString(_cursorIndexOfExtValue2)
        _item.extValue2 = _tmpExtValue2
        val _tmpUtmSource: String
        _tmpUtmSource = _cursor.getString(_cursorIndexOfUtmSource)
        _item.utmSource = _tmpUtmSource
        val _tmpUtmCampaign: String
        _tmpUtmCampaign = _cursor.getString(_cursorIndexOfUtmCampaign)
        _item.utmCampaign = _tmpUtmCampaign
        val _tmpAbTestId: String
        _tmpAbTestId = _cursor.getString(_cursorIndexOfAbTestId)
        _item.abTestId = _tmpAbTestId
        val _tmpAbGroupId: String
        _tmpAbGroupId = _cursor.getString(_cursorIndexOfAbGroupId)
        _item.abGroupId = _tmpAbGroupId
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close()
      _statement.release()
    }
  }
}
