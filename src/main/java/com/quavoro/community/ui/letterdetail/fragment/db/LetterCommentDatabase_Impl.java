/*
 * Implements the Room database that stores comment and reply rows in two tables, tree_hole_comment
 * and tree_hole_reply. Room calls createOpenHelper, whose delegate does three jobs: it creates the
 * tables on a fresh file, checks an existing file's columns against the expected layout, and, on
 * open, records the connection and starts change tracking. The schema check, the invalidation
 * tracker and the clear routine all name the same two tables, so a new table must be added to each
 * of them. DAO instances are created lazily, one per kind, and shared through volatile fields
 * guarded by the database's own lock.
 */
package com.quavoro.community.ui.letterdetail.fragment.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LetterCommentDatabase_Impl extends LetterCommentDatabase {
  // Filled on the first getTreeHoleCommentDao call. It is volatile so that a thread skipping the
  // lock still sees a fully built instance.
  public volatile TreeHoleCommentDao_Impl _treeHoleCommentDao;

  // Follows the same lazy, single-instance rule as the comment DAO field and is filled by
  // getTreeHoleReplyDao.
  public volatile TreeHoleReplyDao_Impl _treeHoleReplyDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 10. RoomOpenHelper also receives the identity hash,
    // which is the same string written into room_master_table below, plus a legacy hash, and it
    // compares the stored hash against these when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL with a default, so an insert that omits a column still
        // succeeds. comments_id alone is the primary key, and the boolean flags are stored as
        // INTEGER with false as the default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tree_hole_comment` (`comments_id` INTEGER NOT NULL DEFAULT 0, `postId` INTEGER NOT NULL DEFAULT 0, `comments_type` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL DEFAULT '', `head_url` TEXT NOT NULL DEFAULT '', `is_owner` INTEGER NOT NULL DEFAULT false, `nick_name` TEXT NOT NULL DEFAULT '', `time` TEXT NOT NULL DEFAULT '刚刚', `user_uuid` TEXT NOT NULL DEFAULT '', `is_thanks` INTEGER NOT NULL DEFAULT false, `created_at` INTEGER NOT NULL DEFAULT 0, `ip_city` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`comments_id`))");
        // Follows the same pattern as the comment table, with reply_id as the key. The exception
        // is insert_time, which has no default and must be supplied on every insert; visible
        // defaults to true.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tree_hole_reply` (`reply_id` INTEGER NOT NULL DEFAULT 0, `postId` INTEGER NOT NULL DEFAULT 0, `comments_id` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL DEFAULT '', `head_url` TEXT NOT NULL DEFAULT '', `is_owner` INTEGER NOT NULL DEFAULT false, `nick_name` TEXT NOT NULL DEFAULT '', `reply_type` INTEGER NOT NULL DEFAULT 0, `time` TEXT NOT NULL DEFAULT '刚刚', `total` INTEGER NOT NULL DEFAULT 0, `user_uuid` TEXT NOT NULL DEFAULT '', `at` TEXT NOT NULL DEFAULT '', `created_at` INTEGER NOT NULL DEFAULT 0, `ip_city` TEXT NOT NULL DEFAULT '', `visible` INTEGER NOT NULL DEFAULT true, `insert_time` INTEGER NOT NULL, PRIMARY KEY(`reply_id`))");
        // Room's bookkeeping table. Row 42 holds the identity hash, and opening an existing file
        // fails when that hash matches neither hash given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4debd98ce8372e556f3550d79587fccf')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two data tables are dropped. room_master_table is kept, and its row is replaced
        // when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `tree_hole_comment`");
        db.execSQL("DROP TABLE IF EXISTS `tree_hole_reply`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores this connection as the database's current one first, then sets up change tracking
        // on the same connection, so that observers of the two tables receive invalidations.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before migrations run. No FTS tables are declared
        // in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the expected layout of each table with what TableInfo reads from the file. The
      // first table that differs produces a failed result whose message prints both layouts, and
      // the reply table is checked only after the comment table matches.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 12 equals the number of columns put below. The Column arguments are:
        // name, SQL type, not-null flag, primary-key position (1 for the single key column, 0 for
        // all others), default value as SQL text, and origin.
        final HashMap<String, TableInfo.Column> _columnsTreeHoleComment = new HashMap<String, TableInfo.Column>(12);
        _columnsTreeHoleComment.put("comments_id", new TableInfo.Column("comments_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("comments_type", new TableInfo.Column("comments_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("content", new TableInfo.Column("content", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("head_url", new TableInfo.Column("head_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // Defaults are kept as SQL text exactly as they appear in the CREATE statement. Quoted
        // text defaults therefore keep their quotes, and boolean defaults are the bare word false.
        _columnsTreeHoleComment.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("time", new TableInfo.Column("time", "TEXT", true, 0, "'刚刚'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("is_thanks", new TableInfo.Column("is_thanks", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleComment.put("ip_city", new TableInfo.Column("ip_city", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the file must also have none of these on this
        // table for equals to hold.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreeHoleComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreeHoleComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreeHoleComment = new TableInfo("tree_hole_comment", _columnsTreeHoleComment, _foreignKeysTreeHoleComment, _indicesTreeHoleComment);
        final TableInfo _existingTreeHoleComment = TableInfo.Companion.read(db, "tree_hole_comment");
        if (!_infoTreeHoleComment.equals(_existingTreeHoleComment)) {
          return new RoomOpenHelper.ValidationResult(false, "tree_hole_comment(com.quavoro.community.model.response.TreeHoleComment).\n"
                  + " Expected:\n" + _infoTreeHoleComment + "\n"
                  + " Found:\n" + _existingTreeHoleComment);
        }
        // Sixteen columns, matching the reply CREATE statement, with reply_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsTreeHoleReply = new HashMap<String, TableInfo.Column>(16);
        _columnsTreeHoleReply.put("reply_id", new TableInfo.Column("reply_id", "INTEGER", true, 1, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("comments_id", new TableInfo.Column("comments_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("content", new TableInfo.Column("content", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("head_url", new TableInfo.Column("head_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("reply_type", new TableInfo.Column("reply_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("time", new TableInfo.Column("time", "TEXT", true, 0, "'刚刚'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("total", new TableInfo.Column("total", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("user_uuid", new TableInfo.Column("user_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("at", new TableInfo.Column("at", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("ip_city", new TableInfo.Column("ip_city", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTreeHoleReply.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        // The null default matches insert_time having no DEFAULT clause in the CREATE statement.
        _columnsTreeHoleReply.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTreeHoleReply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTreeHoleReply = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTreeHoleReply = new TableInfo("tree_hole_reply", _columnsTreeHoleReply, _foreignKeysTreeHoleReply, _indicesTreeHoleReply);
        final TableInfo _existingTreeHoleReply = TableInfo.Companion.read(db, "tree_hole_reply");
        if (!_infoTreeHoleReply.equals(_existingTreeHoleReply)) {
          return new RoomOpenHelper.ValidationResult(false, "tree_hole_reply(com.quavoro.community.model.response.TreeHoleComment.ReplyInfo.Reply).\n"
                  + " Expected:\n" + _infoTreeHoleReply + "\n"
                  + " Found:\n" + _existingTreeHoleReply);
        }
        // Reached only when both tables match; a success result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4debd98ce8372e556f3550d79587fccf", "dbcf3db8c18981112585c9a62b1776c6");
    // The helper configuration carries the context, the file name from Room's configuration and
    // the callback above. The configured factory then builds the real helper, and the create,
    // validate and open steps run through it.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // There are no shadow tables or views, so both maps are empty. Only the two listed tables can be
  // observed for changes.
  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tree_hole_comment","tree_hole_reply");
  }

  @Override
  public void clearAllTables() {
    // false tells performClear there are no foreign keys to handle, which fits the empty
    // foreign-key sets in validation. Both tables lose their rows, but the schema stays.
    performClear(false, "tree_hole_comment", "tree_hole_reply");
  }

  // Room reads this map to learn which provided type converters each DAO needs. Both lists are
  // empty.
  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TreeHoleCommentDao.class, Collections.emptyList());
    _typeConvertersMap.put(TreeHoleReplyDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns a new empty set on each call, so Room has no auto-migration specs to create.
  // getAutoMigrations likewise returns an empty list.
  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The unlocked read serves the common case, and the re-check
  // under the database's lock stops two threads from each building a DAO, so every caller gets one
  // instance bound to this database.
  @Override
  public final TreeHoleCommentDao getTreeHoleCommentDao() {
    if (_treeHoleCommentDao != null) {
      return _treeHoleCommentDao;
    } else {
      synchronized(this) {
        if(_treeHoleCommentDao == null) {
          _treeHoleCommentDao = new TreeHoleCommentDao_Impl(this);
        }
        return _treeHoleCommentDao;
      }
    }
  }

  // Uses the same pattern and the same lock as getTreeHoleCommentDao.
  @Override
  public final TreeHoleReplyDao getTreeHoleReplyDao() {
    if (_treeHoleReplyDao != null) {
      return _treeHoleReplyDao;
    } else {
      synchronized(this) {
        if(_treeHoleReplyDao == null) {
          _treeHoleReplyDao = new TreeHoleReplyDao_Impl(this);
        }
        return _treeHoleReplyDao;
      }
    }
  }
}
