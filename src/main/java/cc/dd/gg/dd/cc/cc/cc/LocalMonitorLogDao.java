/*
 * Maps log entries to rows of the local_monitor_log table and back. toValues writes type, type2,
 * version, data text and two fixed values, and mapRow rebuilds a LogEntry from the columns listed
 * in getColumns.
 */
package cc.dd.gg.dd.cc.cc.cc;

import android.content.ContentValues;

import apm.core.monitor.battery.LogEntry;
import cc.dd.gg.dd.cc.cc.BaseDao.CursorReader;

public class LocalMonitorLogDao extends BatchDao<LogEntry>
{
    @Override
    public final ContentValues toValues(LogEntry entry)
    {
        ContentValues values =  new ContentValues();
        values.put("type", entry.type);
        values.put("type2", entry.type2);
        // Every row is written with timestamp 0 and is_sampled 0, so deleteBefore with any cutoff
        // of 0 or more matches all rows written here.
        values.put("timestamp", Long.valueOf(0L));
        values.put("version_id", Long.valueOf(entry.versionId));
        values.put("data", entry.data.toString());
        values.put("is_sampled", Integer.valueOf(0));
        return values;
    }

    @Override
    public final String[] getColumns() {
        return new String[] {
                "_id", "type", "type2", "version_id", "data", "delete_flag"
        };
    }

    @Override
    public final String getTableName() {
        return "local_monitor_log";
    }

    @Override
    public final Object mapRow(CursorReader cursorReader) {
        long readLong = cursorReader.readLong("_id");
        String readString = cursorReader.readString("type");
        long versionLong = cursorReader.readLong("version_id");
        String dataStr = cursorReader.readString("data");
        String type2 = cursorReader.readString("type2");
        // Missing or unreadable columns come through as -1 or an empty string from CursorReader.
        LogEntry entry = new LogEntry(readLong, versionLong, readString, dataStr);
        entry.type2 = type2;
        return entry;
    }
}
