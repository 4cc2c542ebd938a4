/*
 * Supplies the concrete UserDatabase: it builds the SQLite open helper whose delegate creates,
 * drops, opens and validates the user_Info table at schema version 8, and it wires the
 * invalidation tracker, table clearing and DAO access. On open, RoomOpenHelper compares the
 * identity hash stored in room_master_table with the one passed here. When the schema changed and
 * no migration applies, the destructive fallback configured in UserDatabase calls dropAllTables
 * and then createAllTables. onValidateSchema then checks the live table against the expected
 * column set, and the DAO is created lazily against this instance, so every caller shares one
 * UserDao_Impl.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.quavoro.student.user.user.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class UserDatabase_Impl : UserDatabase() {
  /**
   * Deferred until the first userDao call; lazy's default synchronized mode means concurrent first
   * calls still create only one UserDao_Impl.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 8 must equal the @Database version; the two hash strings passed after the
    // delegate are the identity hash also written into room_master_table and a legacy hash,
    // checked on open to detect schema changes.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(8) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Columns without a DEFAULT clause here (new_score, score, is_bind_tel) have null defaults
        // in onValidateSchema; both descriptions must stay identical or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_Info` (`uuid` TEXT NOT NULL, `age` TEXT NOT NULL DEFAULT '', `baseComplete` INTEGER NOT NULL DEFAULT false, `birth` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `country` TEXT NOT NULL DEFAULT '', `degree` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `head` TEXT NOT NULL DEFAULT '', `huuid` TEXT NOT NULL DEFAULT '', `introduction` TEXT NOT NULL DEFAULT '', `invite` INTEGER NOT NULL DEFAULT false, `job_intention` TEXT NOT NULL DEFAULT '', `job_status` TEXT NOT NULL DEFAULT '', `major` TEXT NOT NULL DEFAULT '', `major_class` TEXT NOT NULL DEFAULT '', `major_subject` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `new_score` INTEGER NOT NULL, `pdecp` TEXT NOT NULL DEFAULT '', `pname` TEXT NOT NULL DEFAULT '', `push` INTEGER NOT NULL DEFAULT false, `school` TEXT NOT NULL DEFAULT '', `score` INTEGER NOT NULL, `sex` TEXT NOT NULL DEFAULT '', `showOrder` INTEGER NOT NULL DEFAULT false, `tel` TEXT NOT NULL DEFAULT '', `is_bind_tel` INTEGER NOT NULL, `resume_check_str` TEXT NOT NULL DEFAULT '', `resume_check_title` TEXT NOT NULL DEFAULT '', `is_vip` INTEGER NOT NULL DEFAULT false, `baike_show` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The single row keyed by 42 stores the identity hash, which must match the string passed
        // to RoomOpenHelper for later opens to pass.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f449a70827fd8702b43bc8e05084c24')")
      }

      // Drops only user_Info, then lets each registered RoomDatabase.Callback react to the
      // destructive migration; room_master_table is rewritten by createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user_Info`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the database file is first created, after createAllTables, forwarding to
      // each registered callback.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialised before callbacks run, so a
      // callback that queries through this database already finds it open and tracked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected user_Info description from the entity and compares it with what
      // TableInfo.read finds in the file; any difference in name, type, nullability, primary-key
      // position or default fails the open with both descriptions in the message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsUserInfo: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(32)
        // Arguments are name, type, not-null, primary-key position and default; uuid is the only
        // column with position 1, matching PRIMARY KEY(uuid).
        _columnsUserInfo.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("age", TableInfo.Column("age", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("baseComplete", TableInfo.Column("baseComplete", "INTEGER", true, 0,
            "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("birth", TableInfo.Column("birth", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("city", TableInfo.Column("city", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("country", TableInfo.Column("country", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("degree", TableInfo.Column("degree", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("email", TableInfo.Column("email", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("head", TableInfo.Column("head", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("huuid", TableInfo.Column("huuid", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("introduction", TableInfo.Column("introduction", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("invite", TableInfo.Column("invite", "INTEGER", true, 0, "false",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("job_intention", TableInfo.Column("job_intention", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("job_status", TableInfo.Column("job_status", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("major", TableInfo.Column("major", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("major_class", TableInfo.Column("major_class", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("major_subject", TableInfo.Column("major_subject", "TEXT", true, 0,
            "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        // A null default here matches new_score having no DEFAULT clause in createAllTables.
        _columnsUserInfo.put("new_score", TableInfo.Column("new_score", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("pdecp", TableInfo.Column("pdecp", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("pname", TableInfo.Column("pname", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("push", TableInfo.Column("push", "INTEGER", true, 0, "false",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("school", TableInfo.Column("school", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("score", TableInfo.Column("score", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("sex", TableInfo.Column("sex", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("showOrder", TableInfo.Column("showOrder", "INTEGER", true, 0,
            "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("tel", TableInfo.Column("tel", "TEXT", true, 0, "''",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("is_bind_tel", TableInfo.Column("is_bind_tel", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("resume_check_str", TableInfo.Column("resume_check_str", "TEXT", true,
            0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("resume_check_title", TableInfo.Column("resume_check_title", "TEXT",
            true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("is_vip", TableInfo.Column("is_vip", "INTEGER", true, 0, "false",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("baike_show", TableInfo.Column("baike_show", "INTEGER", true, 0,
            "false", TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected, so an index added to the file by other means
        // also fails validation.
        val _foreignKeysUserInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserInfo: TableInfo = TableInfo("user_Info", _columnsUserInfo,
            _foreignKeysUserInfo, _indicesUserInfo)
        val _existingUserInfo: TableInfo = TableInfo.read(db, "user_Info")
        // Columns are compared as a map keyed by name, so their order in the file does not matter,
        // only their set and attributes.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user_Info(com.quavoro.student.user_export.StudentUserInfoModel).
              | Expected:
              |""".trimMargin() + _infoUserInfo + """
              |
              | Found:
              |""".trimMargin() + _existingUserInfo)
        }
        // A passing result lets the open continue to onOpen; a failing one makes RoomOpenHelper
        // throw with the message built above.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6f449a70827fd8702b43bc8e05084c24", "e2ec2349e63b824802f71f396fdf85b7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // Throws NullPointerException if the configuration carries no open-helper factory.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }

  /**
   * Only user_Info is observed, with no FTS shadow tables and no views mapping onto it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_Info")
  }

  /**
   * Empties user_Info inside a transaction but keeps the table and room_master_table, so the
   * schema hash stays valid.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user_Info`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * Records that UserDao needs no type converters; every column maps directly to a String, Int or
   * Boolean.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so a version change relies on
   * migrations given to the builder or on the destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DAO on every call.
   */
  public override fun userDao(): UserDao = _userDao.value
}
