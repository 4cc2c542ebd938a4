/*
 * Base for DAOs that reach one monitoring database only through the app's content provider, whose
 * authority is the package name plus ".apm". Subclasses supply the table name, the columns and the
 * mapping of an entry to ContentValues. queryList turns rows back into objects through a RowMapper
 * and a CursorReader that shares this DAO's column-index cache. Failures are swallowed and show up
 * as -1, an empty list or no effect. Construction also records each DAO other than VersionDao in
 * DbSupport.registry under the database file's path.
 */
package cc.dd.gg.dd.cc.cc;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import sdk.apm.core.ApmGlobals;
import apm.core.monitor.battery.LogEntry;
import cc.dd.gg.dd.cc.DbSupport;
import cc.dd.gg.dd.cc.MonitorDao;
import apm.sdk.data.local.db.dao.impl.VersionDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseDao<T>
        implements MonitorDao {
    /**
     * Maps column names to cursor indexes for every CursorReader this DAO creates; each name is
     * resolved once, and a failed lookup is stored as -1.
     */
    public final HashMap columnCache;
    public String countSql;
    public final Application app;
    public final String authority;
    public Uri contentUri;

    public static void closeQuietly(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception ignored) {
        }
    }

    public final Uri getContentUri() {
        if (contentUri == null) {
            contentUri = Uri.parse("content://" + authority + "/apm_monitor_t1.db/" + getTableName());
        }
        return contentUri;
    }

    public final synchronized long insertValues(ContentValues values) {
        long ret;
        Uri retUri;
        try {
            retUri = ApmGlobals.application.getContentResolver().insert(getContentUri(), values);
            if (retUri == null) {
                return -1L;
            }
        } catch (Exception ignored) {
            return -1L;
        }
        try {
            // The new row id comes from the last path segment of the returned URI; if that is not
            // a number, the insert still counts as done and 1 is returned. A null URI or a thrown
            // error returns -1.
            ret = Long.parseLong(retUri.getLastPathSegment());
        } catch (Exception e) {
            ret = 1;
        }
        return ret;
    }

    public final long countRows(String condition) {
        Cursor cursor = null;
        long count;
        try {

            Context context = ApmGlobals.application;
            Uri contentUri = getContentUri();
            String sql;
            if (condition == null) {
                // The count statement is built once and reused, and a condition is appended after
                // " where ".
                if (countSql == null) {
                    countSql = "SELECT count(*) FROM ".concat(getTableName());
                }
                sql = countSql;
            } else {
                StringBuilder builder = new StringBuilder();
                if (countSql == null) {
                    countSql = "SELECT count(*) FROM ".concat(getTableName());
                }
                sql = builder.append(countSql).append(" where ").append(condition).toString();
            }
            try {
                // The whole statement goes in the selection argument, with "rawQuery" in the
                // sort-order slot. The count is read from the first column of the first row, and
                // -1 stands for no row or any failure.
                cursor = context.getContentResolver().query(contentUri, null, sql, null, "rawQuery");
            } catch (Exception ignored) {
            }
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getLong(0);
            } else {
                count = -1L;
            }
        } catch (Exception ignored) {
            count = -1L;
        } finally {
            closeQuietly(cursor);
        }
        return count;
    }

    public final List queryList(String whereClause, String[] whereArgs, String sortOrder, RowMapper mapper) {
        Cursor cursor = null;
        List emptyList;
        LinkedList list;
        try {
            cursor = app.getContentResolver().query(getContentUri(), getColumns(), whereClause, whereArgs, sortOrder);
            if (cursor != null && cursor.getCount() > 0) {
                // A LIMIT clause carried in the sort order caps the number of rows read
                int limit = Integer.MAX_VALUE;
                if (!TextUtils.isEmpty(sortOrder)) {
                    // For "_id DESC LIMIT 1", LIMIT is found at 8, the digits start at 13 and the
                    // limit is 1. When "OFF" follows, only the text before it is parsed, and a
                    // LIMIT at position 0 is ignored. A non-numeric limit throws, and the method
                    // then returns an empty list.
                    int limitPos = sortOrder.indexOf("LIMIT");
                    if (limitPos > 0) {

                        limitPos += 5;
                        int offsetPos;
                        if ((offsetPos = sortOrder.indexOf("OFF")) > 0) {
                            limit = Integer.valueOf(sortOrder.substring(limitPos, offsetPos).trim());
                        } else {
                            limit = Integer.valueOf(sortOrder.substring(limitPos).trim());
                        }
                    }
                }
                list = new LinkedList();
                for (int pos = 0; cursor.moveToNext() && pos < limit; ++pos) {
                    Object obj;
                    // Each row gets a fresh CursorReader over the same columnCache, so indexes
                    // resolved on the first row serve the rest and later queries.
                    CursorReader cursorReader = new CursorReader(cursor, columnCache);
                    obj = mapper.mapRow(cursorReader);
                    list.add(obj);
                }
            } else {
                emptyList = Collections.emptyList();
                closeQuietly(cursor);
                return emptyList;
            }
        } catch (Throwable e) {
            // Any throwable, including one from the mapper, discards the rows read so far and
            // yields an empty list.
            emptyList = Collections.emptyList();
            closeQuietly(cursor);
            return emptyList;
        }
        closeQuietly(cursor);
        return list;
    }

    public abstract String[] getColumns();

    public abstract ContentValues toValues(LogEntry entry);

    @Override
    public final String tableName() {
        return getTableName();
    }

    public abstract String getTableName();

    @Override
    public final long count2() {
        return countRows(null);
    }

    public BaseDao() {
        columnCache = new HashMap();
        app = ApmGlobals.application;
        authority = app.getPackageName() + ".apm";
        if (this instanceof VersionDao) {
            return;
        }
        // Register this DAO under the path of its database
        String registryKey = ApmGlobals.application.getDatabasePath("apm_monitor_t1.db").getAbsolutePath();
        if (registryKey != null) {
            HashMap registry = DbSupport.registry;
            HashSet daos = (HashSet)registry.get(registryKey);
            if (daos == null) {
                synchronized (registry) {
                    daos = (HashSet)registry.get(registryKey);
                    if (daos == null) {
                        daos = new HashSet();
                        registry.put(registryKey, daos);
                    }
                }
            }
            daos.add(this);
        }
    }

    @Override
    public final void deleteBefore(long timestamp) {
        try {
            // Removes rows whose timestamp is at or before the given value; failures are ignored.
            app.getContentResolver().delete(getContentUri(), "timestamp <=?" , new String[] {String.valueOf(timestamp)});
        } catch (Exception ignored) {
        }
    }

    public static interface RowMapper<T> {

        public abstract Object mapRow(CursorReader cursorReader);
    }

    public static class CursorReader
    {
        public CursorReader(Cursor cursor, HashMap cache)
        {
            this.cursor = cursor;
            columnCache = cache;
        }

        public final int getColumnIndex(String columnName)
        {
            // The cache is per DAO, so every cursor read through it is expected to have the column
            // layout given by getColumns.
            Integer i = (Integer)columnCache.get(columnName);
            if (i == null)
            {
                try
                {
                    i = Integer.valueOf(cursor.getColumnIndex(columnName));
                }
                catch (Throwable t)
                {
                    i = Integer.valueOf(-1);
                }
                columnCache.put(columnName, i);
            }
            return i.intValue();
        }

        public final long readLong(String columnName)
        {
            // If the column is missing or the read throws, -1 is returned; readString likewise
            // falls back to an empty string.
            long l = -1L;
            try
            {
                l = cursor.getLong(getColumnIndex(columnName));
            }
            catch (Throwable throwable) { }
            return l;
        }

        public final String readString(String columnName)
        {
            String s = "";
            try
            {
                s = cursor.getString(getColumnIndex(columnName));
            }
            catch (Throwable throwable) { }
            return s;
        }

        private final Cursor cursor;
        private final HashMap columnCache;
    }
}
