/*
 * Implements CityADao on an AppDatabase_Impl, mapping each CityAModel to the category and detail
 * columns of city_a_cache. Writes run through CoroutinesRoom.execute inside a database
 * transaction: insertAll binds rows through an insertion adapter that is built once, and deleteAll
 * borrows a shared prepared statement. The detail list is written as Moshi-encoded JSON text and
 * read back through CityADetailConverters.fromJson. refresh wraps the interface's
 * delete-then-insert in withTransaction, so both writes commit or roll back together. observeAll
 * runs its query again whenever city_a_cache changes, while getAll reads once.
 */
package com.quavoro.baselibrary.db.city

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.baselibrary.db.AppDatabase_Impl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class CityADao_Impl(
  __db: AppDatabase_Impl,
) : CityADao {
  private val __db: AppDatabase_Impl

  private val __insertionAdapterOfCityAModel: EntityInsertionAdapter<CityAModel>

  private val __cityADetailConverters: CityADetailConverters = CityADetailConverters()

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    // The adapter prepares the insert once and reuses it for every row, and INSERT OR REPLACE
    // makes a row that clashes on a unique key overwrite the stored one.
    this.__insertionAdapterOfCityAModel = object : EntityInsertionAdapter<CityAModel>(__db) {
      protected override fun createQuery()
        = "INSERT OR REPLACE INTO `city_a_cache` (`category`,`detail`) VALUES (?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CityAModel) {
        // Bind positions are 1-based and follow the column order in the insert text: 1 is
        // category, 2 is detail.
        statement.bindString(1, entity.category)
        // Encodes the list as a JSON array of strings, so listOf("a", "b") is stored as ["a","b"].
        val __tmp_detail: String? = Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).toJson(entity.detail)
        // A missing JSON value is stored as an empty array
        statement.bindString(2, __tmp_detail ?: "[]")
      }
    }
    // The single shared statement is handed out by acquire and must be given back with release,
    // which deleteAll does in its outer finally block.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = """
                DELETE FROM city_a_cache
                """
        return _query
      }
    }
  }

  /**
   * The true argument has CoroutinesRoom treat the callable as transactional work, and the
   * explicit begin and end around the batch mean that one failing row rolls back every row of this
   * call.
   */
  public override suspend fun insertAll(models: List<CityAModel>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfCityAModel.insert(models)
        __db.setTransactionSuccessful()
      } finally {
        // If insert throws, setTransactionSuccessful is skipped and ending the transaction rolls
        // the batch back.
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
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
        // The statement is released even when the delete or the transaction throws.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * withTransaction holds deleteAll and insertAll in one outer transaction, and their own
   * transactions nest inside it, so a failed insert also undoes the delete.
   */
  public override suspend fun refresh(models: List<CityAModel>): Unit = __db.withTransaction {
    // Runs the default body declared in CityADao against this object's deleteAll and insertAll.
    super@CityADao_Impl.refresh(models)
  }

  public override fun observeAll(): Flow<List<CityAModel>> {
    val _sql: String = """
                SELECT * FROM city_a_cache
                """
    // The 0 is the count of bind arguments, because the query has no placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow watches city_a_cache and calls call again after each write to that table, emitting
    // a fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("city_a_cache"), object : Callable<List<CityAModel>> {
      public override fun call(): List<CityAModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are located by name, so the mapping does not depend on column order, and a
          // missing column throws.
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, "detail")
          // getCount gives the list its final size up front.
          val _result: MutableList<CityAModel> = ArrayList<CityAModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CityAModel
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpDetail: List<String>
            // Each detail cell is parsed from JSON text back into the list that insertAll encoded.
            _tmpDetail = CityADetailConverters.fromJson(_cursor.getString(_cursorIndexOfDetail))
            _item = CityAModel(_tmpCategory,_tmpDetail)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // call can run many times for one flow, so the query is returned to its pool only when the
      // callable itself is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getAll(): List<CityAModel> {
    val _sql: String = """
                SELECT * FROM city_a_cache
                """
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The CancellationSignal lets the read be abandoned when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<List<CityAModel>> {
      public override fun call(): List<CityAModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfDetail: Int = getColumnIndexOrThrow(_cursor, "detail")
          val _result: MutableList<CityAModel> = ArrayList<CityAModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CityAModel
            val _tmpCategory: String
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
            val _tmpDetail: List<String>
            _tmpDetail = CityADetailConverters.fromJson(_cursor.getString(_cursorIndexOfDetail))
            _item = CityAModel(_tmpCategory,_tmpDetail)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, so unlike in observeAll it is released right after the
          // read.
          _statement.release()
        }
      }
    })
  }
}
