/*
 * Implements the UserDatabase Room database, which holds a single table, user_Info, at schema
 * version 7. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates
 * that table and passes open, create and destructive-migration events on to any registered
 * callbacks. The invalidation tracker watches the same table, and userDao lazily builds one shared
 * UserDao_Impl bound to this database. clearAllTables empties the table inside a transaction, then
 * checkpoints the write-ahead log and vacuums. No auto migrations or migration specs are declared;
 * the only type converters reported are those UserDao_Impl requires.
 */
package com.quavoro.authentication.user.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Volatile so that a thread reading this outside the lock in userDao sees a fully built DAO once
  // another thread has assigned it.
  private volatile UserDao userDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 is the schema version, which RoomOpenHelper compares with the file's stored version to
    // decide between creating and migrating. The two hash strings passed after the delegate
    // identify this schema and must stay in step with the hash written into room_master_table
    // below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boolean fields are stored as INTEGER with DEFAULT false, but new_score, score and
        // is_bind_tel have no default, so every insert must supply them. uuid alone is the primary
        // key, so a second row with the same uuid conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_Info` (`uuid` TEXT NOT NULL, `age` TEXT NOT NULL DEFAULT '', `baseComplete` INTEGER NOT NULL DEFAULT false, `bmonth` TEXT NOT NULL DEFAULT '', `byear` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `country` TEXT NOT NULL DEFAULT '', `degree` TEXT NOT NULL DEFAULT '', `email` TEXT NOT NULL DEFAULT '', `grady` TEXT NOT NULL DEFAULT '', `head` TEXT NOT NULL DEFAULT '', `huuid` TEXT NOT NULL DEFAULT '', `introduction` TEXT NOT NULL DEFAULT '', `invite` INTEGER NOT NULL DEFAULT false, `job_intention` TEXT NOT NULL DEFAULT '', `job_status` TEXT NOT NULL DEFAULT '', `major` TEXT NOT NULL DEFAULT '', `major_class` TEXT NOT NULL DEFAULT '', `major_subject` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `new_score` INTEGER NOT NULL, `pdecp` TEXT NOT NULL DEFAULT '', `pname` TEXT NOT NULL DEFAULT '', `push` INTEGER NOT NULL DEFAULT false, `school` TEXT NOT NULL DEFAULT '', `score` INTEGER NOT NULL, `sex` TEXT NOT NULL DEFAULT '', `showOrder` INTEGER NOT NULL DEFAULT false, `tel` TEXT NOT NULL DEFAULT '', `is_bind_tel` INTEGER NOT NULL, `resume_check_str` TEXT NOT NULL DEFAULT '', `resume_check_title` TEXT NOT NULL DEFAULT '', `is_vip` INTEGER NOT NULL DEFAULT false, `baike_show` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper reads this row (id 42) on later opens and compares it with the identity
        // hash it was given, to detect a schema change that has no migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16f944272201ce3aa6ddfdbe7689b305')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to destructive migration; after the drop, each registered
        // callback is told through onDestructiveMigration. mCallbacks is null when none were
        // registered, hence the check.
        _db.execSQL("DROP TABLE IF EXISTS `user_Info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is initialised on it, so
        // callbacks receive a database whose change tracking is already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run, so a migration does not
        // collide with them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the 34 columns, given as name, type, NOT NULL, primary-key position (1
        // only for uuid, 0 elsewhere) and default as SQL text. For example, "age" expects "''" and
        // "score" expects no default, which matches the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(34);
        _columnsUserInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("age", new TableInfo.Column("age", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("baseComplete", new TableInfo.Column("baseComplete", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bmonth", new TableInfo.Column("bmonth", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("byear", new TableInfo.Column("byear", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("city", new TableInfo.Column("city", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("country", new TableInfo.Column("country", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("degree", new TableInfo.Column("degree", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("grady", new TableInfo.Column("grady", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("head", new TableInfo.Column("head", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("huuid", new TableInfo.Column("huuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("introduction", new TableInfo.Column("introduction", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("invite", new TableInfo.Column("invite", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("job_intention", new TableInfo.Column("job_intention", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("job_status", new TableInfo.Column("job_status", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("major", new TableInfo.Column("major", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("major_class", new TableInfo.Column("major_class", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("major_subject", new TableInfo.Column("major_subject", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("new_score", new TableInfo.Column("new_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("pdecp", new TableInfo.Column("pdecp", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("pname", new TableInfo.Column("pname", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("push", new TableInfo.Column("push", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("school", new TableInfo.Column("school", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("showOrder", new TableInfo.Column("showOrder", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("tel", new TableInfo.Column("tel", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_bind_tel", new TableInfo.Column("is_bind_tel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("resume_check_str", new TableInfo.Column("resume_check_str", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("resume_check_title", new TableInfo.Column("resume_check_title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("baike_show", new TableInfo.Column("baike_show", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_Info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the table as it actually exists in the file, so the expected and found schemas can
        // be compared field by field.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_Info");
        // Any difference in columns, defaults, keys or indices fails validation. The message
        // includes both the expected and the found descriptions, and RoomOpenHelper treats the
        // failure as a failed open.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "user_Info(com.quavoro.authentication.model.UserInfoModel).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16f944272201ce3aa6ddfdbe7689b305", "907267ea19e7066015d685c31f43a5ba");
    // The name comes from the Room builder configuration, and the callback is the RoomOpenHelper
    // built above, so every create, upgrade and open passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views, so the tracker
    // observes only user_Info.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_Info");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so that observers see a single invalidation and a failure
      // leaves the rows in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_Info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so that VACUUM can then
      // reclaim the space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller is already inside an outer
      // transaction, endTransaction above does not close it, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it needs, so Room can check at build time that
    // each of them was supplied.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no AutoMigrationSpec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are defined, so any upgrade must come from migrations added on the
    // builder, or from destructive fallback.
    return Arrays.asList();
  }

  @Override
  public UserDao userDao() {
    // Fast path without locking once the DAO exists; the synchronized block below runs only while
    // it is still null.
    if (userDaoInstance != null) {
      return userDaoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null still end up sharing one
        // UserDao_Impl.
        if(userDaoInstance == null) {
          userDaoInstance = new UserDao_Impl(this);
        }
        return userDaoInstance;
      }
    }
  }
}
