/*
 * Maps AppConfigV2Model to and from one flat app_config_v2 row of ten columns, and runs the four
 * table operations. Writes go through an insertion adapter that spreads the nested GlobalConfig,
 * Skin, ThirdPartyAd, MineConfig and TvConfig parts across columns, binding NULL to every column
 * of an absent part. Reads rebuild those parts and treat a part as absent only when all of its
 * columns are NULL. getConfigFlow and getConfig share the same row mapping but run differently:
 * the Flow re-queries whenever the table changes, while the suspend call runs once and can be
 * cancelled. Both reads see only the row whose id is 0.
 */
package com.quavoro.baselibrary.db.config

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.baselibrary.db.AppDatabase_Impl
import com.quavoro.baselibrary.db.util.MineItemListConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The database handle and two reusable statement helpers are all set up once in init, so every
 * later call reuses the same SQL objects instead of building new ones.
 */
class AppConfigV2Dao_Impl (__db: AppDatabase_Impl) : AppConfigV2Dao {
    private val __db: AppDatabase_Impl
    /**
     * Writes one model per call as INSERT OR REPLACE, so a second insert with the same id
     * overwrites the earlier row instead of failing on the primary key.
     */
    private val __insertionAdapterOfAppConfigV2Model: EntityInsertionAdapter<AppConfigV2Model>

    /**
     * The same compiled DELETE is handed out to each clear call, so every acquire must be matched
     * by a release.
     */
    private val __preparedStmtOfClear: SharedSQLiteStatement
    init {
        this.__db = __db
        this.__insertionAdapterOfAppConfigV2Model = object : EntityInsertionAdapter<AppConfigV2Model>(__db) {
            protected override fun createQuery(): String {
                // The column order here fixes the bind indexes below: index 1 is id, 2 to 8 come
                // from globalConfig and its nested parts, 9 from mineConfig and 10 from tvConfig.
                return "INSERT OR REPLACE INTO `app_config_v2` (`id`,`official_email`,`wechat_public_code`,`remember_switch`,`icon`,`color`,`free_day`,`open`,`items`,`kx_activity_url`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(statement: SupportSQLiteStatement, entity: AppConfigV2Model) {
                // The id is bound exactly as given. Both queries filter on id=0, so a row stored
                // under any other id is written but never read back through this class.
                statement.bindLong(1, entity.id)
                val globalConfig = entity.globalConfig
                if (globalConfig != null) {
                    statement.bindString(2, globalConfig.officialEmail)
                    statement.bindString(3, globalConfig.wechatPublicCode)
                    // Booleans are stored as 1 or 0, and the readers turn any non-zero value back
                    // into true.
                    val _tmp: Int = if (globalConfig.rememberSwitch) 1 else 0
                    statement.bindLong(4, _tmp.toLong())
                    val skin = globalConfig.skin
                    // Skin columns are bound as a pair: both values when skin exists, both NULL
                    // otherwise. Both NULL is exactly the case the readers map back to a null
                    // Skin.
                    if (skin != null) {
                        statement.bindString(5, skin.icon)
                        statement.bindString(6, skin.color)
                    } else {
                        statement.bindNull(5)
                        statement.bindNull(6)
                    }
                    val thirdPartyAd = globalConfig.thirdPartyAd
                    if (thirdPartyAd != null) {
                        // freeDay is widened from Int to Long only because bindLong takes a Long.
                        // open is stored as 1 or 0, the same way as rememberSwitch.
                        statement.bindLong(7, thirdPartyAd.freeDay.toLong())
                        val _tmp_1: Int = if (thirdPartyAd.open) 1 else 0
                        statement.bindLong(8, _tmp_1.toLong())
                    } else {
                        statement.bindNull(7)
                        statement.bindNull(8)
                    }
                } else {
                    // A missing globalConfig nulls all seven of its columns, including the nested
                    // skin and ad columns, so reading the row back gives a null GlobalConfig
                    // rather than a partly filled one.
                    statement.bindNull(2)
                    statement.bindNull(3)
                    statement.bindNull(4)
                    statement.bindNull(5)
                    statement.bindNull(6)
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
                val mineConfig = entity.mineConfig
                // A present MineConfig always writes a text value to column 9, at least "[]" for
                // an empty list. Column 9 is therefore NULL only when mineConfig itself was
                // absent, and the readers use exactly that to decide whether MineConfig exists.
                if (mineConfig != null) {
                    // Items are stored as a JSON array, empty array as fallback
                    val _tmp_2: String? = Moshi.Builder().build()
                        .adapter<List<AppConfigV2Model.MineConfig.Item>>(Types.newParameterizedType(List::class.java, AppConfigV2Model.MineConfig.Item::class.java))
                        .toJson(mineConfig.items)
                    statement.bindString(9, _tmp_2 ?: "[]")
                } else {
                    statement.bindNull(9)
                }
                val tvConfig = entity.tvConfig
                // tvConfig has a single column, so a NULL there alone marks the whole part as
                // absent.
                if (tvConfig != null) {
                    statement.bindString(10, tvConfig.kxActivityUrl)
                } else {
                    statement.bindNull(10)
                }
            }
        }
        this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM app_config_v2"
                return _query
            }
        }
    }

    /**
     * Runs the delete on Room's write path from a suspend call, wrapped in its own transaction so
     * the wipe commits as one unit.
     */
    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call(): Unit {
            // The statement is taken before the transaction and given back in the outer finally,
            // so it returns for reuse even when the delete or the commit throws.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    // Without this mark, endTransaction would roll the delete back instead of
                    // committing it.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfClear.release(_stmt)
            }
        }
    })

    /**
     * A blocking, non-suspending write. The assert throws if it is called while a suspending
     * transaction is open on this database. The insert then commits in its own transaction.
     */
    public override fun insert(dto: AppConfigV2Model) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfAppConfigV2Model.insert(dto)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Returns a Flow that re-runs the query each time app_config_v2 is reported as changed. Each
     * run emits the current row, or null when no row with id 0 exists.
     */
    public override fun getConfigFlow(): Flow<AppConfigV2Model?> {
        val _sql: String = "SELECT * FROM app_config_v2 WHERE id=0"
        // This query object lives as long as the Flow, because the callable runs it again after
        // every change. It is released only when the callable is finalized, not after each run.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("app_config_v2"), object : Callable<AppConfigV2Model?> {
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): AppConfigV2Model? {
                // Column indexes are looked up by name on every run, so SELECT * maps correctly
                // whatever the physical column order is. If a column is missing, the lookup throws
                // here.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfOfficialEmail: Int = getColumnIndexOrThrow(_cursor, "official_email")
                    val _cursorIndexOfWechatPublicCode: Int = getColumnIndexOrThrow(_cursor, "wechat_public_code")
                    val _cursorIndexOfRememberSwitch: Int = getColumnIndexOrThrow(_cursor, "remember_switch")
                    val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfFreeDay: Int = getColumnIndexOrThrow(_cursor, "free_day")
                    val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
                    val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
                    val _cursorIndexOfKxActivityUrl: Int = getColumnIndexOrThrow(_cursor, "kx_activity_url")
                    val _result: AppConfigV2Model?
                    if (_cursor.moveToFirst()) {
                        val _tmpGlobalConfig: AppConfigV2Model.GlobalConfig?
                        if (_cursor.isNull(_cursorIndexOfOfficialEmail) && _cursor.isNull(_cursorIndexOfWechatPublicCode) && _cursor.isNull(_cursorIndexOfRememberSwitch) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfFreeDay) && _cursor.isNull(_cursorIndexOfOpen)) {
                            _tmpGlobalConfig = null
                        } else {
                            val _tmpOfficialEmail: String
                            _tmpOfficialEmail = _cursor.getString(_cursorIndexOfOfficialEmail)
                            val _tmpWechatPublicCode: String
                            _tmpWechatPublicCode = _cursor.getString(_cursorIndexOfWechatPublicCode)
                            val _tmpRememberSwitch: Boolean
                            // Any non-zero integer reads as true, so a stored 2 gives
                            // rememberSwitch true, which stays compatible with the 1 or 0 written
                            // on insert.
                            val _tmp: Int = _cursor.getInt(_cursorIndexOfRememberSwitch)
                            _tmpRememberSwitch = _tmp != 0
                            val _tmpSkin: AppConfigV2Model.GlobalConfig.Skin?
                            if (_cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfColor)) {
                                _tmpSkin = null
                            } else {
                                val _tmpIcon: String
                                _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                                val _tmpColor: String
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                                _tmpSkin = AppConfigV2Model.GlobalConfig.Skin(_tmpIcon, _tmpColor)
                            }
                            val _tmpThirdPartyAd: AppConfigV2Model.GlobalConfig.ThirdPartyAd?
                            if (_cursor.isNull(_cursorIndexOfFreeDay) && _cursor.isNull(_cursorIndexOfOpen)) {
                                _tmpThirdPartyAd = null
                            } else {
                                val _tmpFreeDay: Int
                                _tmpFreeDay = _cursor.getInt(_cursorIndexOfFreeDay)
                                val _tmpOpen: Boolean
                                val _tmp_1: Int = _cursor.getInt(_cursorIndexOfOpen)
                                _tmpOpen = _tmp_1 != 0
                                _tmpThirdPartyAd = AppConfigV2Model.GlobalConfig.ThirdPartyAd(_tmpFreeDay, _tmpOpen)
                            }
                            _tmpGlobalConfig = AppConfigV2Model.GlobalConfig(_tmpOfficialEmail, _tmpWechatPublicCode, _tmpSkin, _tmpRememberSwitch, _tmpThirdPartyAd)
                        }
                        val _tmpMineConfig: AppConfigV2Model.MineConfig?
                        val _tmpItems: List<AppConfigV2Model.MineConfig.Item>?
                        if (!_cursor.isNull(_cursorIndexOfItems)) {
                            val _tmp_2: String?
                            if (_cursor.isNull(_cursorIndexOfItems)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfItems)
                            }
                            // The stored JSON text is parsed by MineItemListConverter.fromJson. If
                            // that returns null, MineConfig is still built, with null items,
                            // rather than being dropped.
                            val _tmp_3: List<AppConfigV2Model.MineConfig.Item>? = if (_tmp_2 == null) null else MineItemListConverter.fromJson(_tmp_2)
                            if (_tmp_3 == null) {
                                _tmpItems = null
                            } else {
                                _tmpItems = _tmp_3
                            }
                            _tmpMineConfig = AppConfigV2Model.MineConfig(_tmpItems)
                        } else {
                            _tmpMineConfig = null
                        }
                        val _tmpTvConfig: AppConfigV2Model.TvConfig?
                        if (!_cursor.isNull(_cursorIndexOfKxActivityUrl)) {
                            val _tmpKxActivityUrl: String
                            _tmpKxActivityUrl = _cursor.getString(_cursorIndexOfKxActivityUrl)
                            _tmpTvConfig = AppConfigV2Model.TvConfig(_tmpKxActivityUrl)
                        } else {
                            _tmpTvConfig = null
                        }
                        // id is assigned after construction because the model exposes it as a
                        // separate mutable property, not as a constructor argument.
                        _result = AppConfigV2Model(_tmpGlobalConfig, _tmpMineConfig, _tmpTvConfig)
                        _result.id = _cursor.getLong(_cursorIndexOfId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed after each run, but the statement stays alive for the
                    // next re-run triggered by a table change.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * A one-shot suspend read that returns the row with id 0, or null if there is none. It uses
     * the same column-to-part rules as getConfigFlow.
     */
    public override suspend fun getConfig(): AppConfigV2Model? {
        val _sql: String = "SELECT * FROM app_config_v2 WHERE id=0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal is passed to Room's execute so that cancelling the calling coroutine can
        // abort a query that is still running.
        val _cancellationSignal: CancellationSignal? = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AppConfigV2Model?> {
            public override fun call(): AppConfigV2Model? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfOfficialEmail: Int = getColumnIndexOrThrow(_cursor, "official_email")
                    val _cursorIndexOfWechatPublicCode: Int = getColumnIndexOrThrow(_cursor, "wechat_public_code")
                    val _cursorIndexOfRememberSwitch: Int = getColumnIndexOrThrow(_cursor, "remember_switch")
                    val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                    val _cursorIndexOfFreeDay: Int = getColumnIndexOrThrow(_cursor, "free_day")
                    val _cursorIndexOfOpen: Int = getColumnIndexOrThrow(_cursor, "open")
                    val _cursorIndexOfItems: Int = getColumnIndexOrThrow(_cursor, "items")
                    val _cursorIndexOfKxActivityUrl: Int = getColumnIndexOrThrow(_cursor, "kx_activity_url")
                    val _result: AppConfigV2Model?
                    if (_cursor.moveToFirst()) {
                        val _tmpGlobalConfig: AppConfigV2Model.GlobalConfig?
                        if (_cursor.isNull(_cursorIndexOfOfficialEmail) && _cursor.isNull(_cursorIndexOfWechatPublicCode) && _cursor.isNull(_cursorIndexOfRememberSwitch) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfFreeDay) && _cursor.isNull(_cursorIndexOfOpen)) {
                            _tmpGlobalConfig = null
                        } else {
                            val _tmpOfficialEmail: String
                            _tmpOfficialEmail = _cursor.getString(_cursorIndexOfOfficialEmail)
                            val _tmpWechatPublicCode: String
                            _tmpWechatPublicCode = _cursor.getString(_cursorIndexOfWechatPublicCode)
                            val _tmpRememberSwitch: Boolean
                            val _tmp: Int = _cursor.getInt(_cursorIndexOfRememberSwitch)
                            _tmpRememberSwitch = _tmp != 0
                            val _tmpSkin: AppConfigV2Model.GlobalConfig.Skin?
                            if (_cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfColor)) {
                                _tmpSkin = null
                            } else {
                                val _tmpIcon: String
                                _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                                val _tmpColor: String
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                                _tmpSkin = AppConfigV2Model.GlobalConfig.Skin(_tmpIcon, _tmpColor)
                            }
                            val _tmpThirdPartyAd: AppConfigV2Model.GlobalConfig.ThirdPartyAd?
                            if (_cursor.isNull(_cursorIndexOfFreeDay) && _cursor.isNull(_cursorIndexOfOpen)) {
                                _tmpThirdPartyAd = null
                            } else {
                                val _tmpFreeDay: Int
                                _tmpFreeDay = _cursor.getInt(_cursorIndexOfFreeDay)
                                val _tmpOpen: Boolean
                                val _tmp_1: Int = _cursor.getInt(_cursorIndexOfOpen)
                                _tmpOpen = _tmp_1 != 0
                                _tmpThirdPartyAd = AppConfigV2Model.GlobalConfig.ThirdPartyAd(_tmpFreeDay, _tmpOpen)
                            }
                            _tmpGlobalConfig = AppConfigV2Model.GlobalConfig(_tmpOfficialEmail, _tmpWechatPublicCode, _tmpSkin, _tmpRememberSwitch, _tmpThirdPartyAd)
                        }
                        val _tmpMineConfig: AppConfigV2Model.MineConfig?
                        val _tmpItems: List<AppConfigV2Model.MineConfig.Item>?
                        if (!_cursor.isNull(_cursorIndexOfItems)) {
                            val _tmp_2: String?
                            if (_cursor.isNull(_cursorIndexOfItems)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfItems)
                            }
                            val _tmp_3: List<AppConfigV2Model.MineConfig.Item>? = if (_tmp_2 == null) null else MineItemListConverter.fromJson(_tmp_2)
                            if (_tmp_3 == null) {
                                _tmpItems = null
                            } else {
                                _tmpItems = _tmp_3
                            }
                            _tmpMineConfig = AppConfigV2Model.MineConfig(_tmpItems)
                        } else {
                            _tmpMineConfig = null
                        }
                        val _tmpTvConfig: AppConfigV2Model.TvConfig?
                        if (!_cursor.isNull(_cursorIndexOfKxActivityUrl)) {
                            val _tmpKxActivityUrl: String
                            _tmpKxActivityUrl = _cursor.getString(_cursorIndexOfKxActivityUrl)
                            _tmpTvConfig = AppConfigV2Model.TvConfig(_tmpKxActivityUrl)
                        } else {
                            _tmpTvConfig = null
                        }
                        _result = AppConfigV2Model(_tmpGlobalConfig, _tmpMineConfig, _tmpTvConfig)
                        // As in the Flow path, the id is copied onto the built object separately
                        // after construction.
                        _result.id = _cursor.getLong(_cursorIndexOfId)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The query is released right after its only run, because unlike the Flow's
                    // callable it is never executed again.
                    _statement.release()
                }
            }
        })
    }
}
