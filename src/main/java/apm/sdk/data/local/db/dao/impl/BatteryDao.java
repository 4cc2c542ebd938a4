/*
 * Maps battery log records to and from rows of the "t_battery" table. mapRow rebuilds an entity
 * from a cursor row and turns integer flag columns back into booleans. saveBattery flattens an
 * entity into ContentValues for the inherited insertValues. markDeletedUpTo sets delete_flag on
 * matching rows through the application's content resolver instead of removing them. Both write
 * methods are synchronized on the instance and swallow any exception, so a failed write is dropped
 * without notice.
 */
package apm.sdk.data.local.db.dao.impl;

import android.content.ContentValues;

import sdk.apm.core.ApmGlobals;
import apm.core.monitor.battery.BatteryLogEntity;
import cc.dd.gg.dd.cc.cc.BaseDao;

public class BatteryDao extends BaseDao<BatteryLogEntity> implements BaseDao.RowMapper<BatteryLogEntity> {
    /**
     * Column names handed out by getColumns; delete_flag, which markDeletedUpTo writes, is not
     * among them, so mapped entities never carry it.
     */
    public final static String[] columns = {"_id", "front", "type", "timestamp", "accumulation", "version_id", "source", "status", "scene", "process", "main_process", "sid"};
    public volatile static BatteryDao instance;

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final Object mapRow(BaseDao.CursorReader reader) {
        int mainProcess;
        long id = reader.readLong("_id");
        long front = reader.readLong("front");
        String type = reader.readString("type");
        long timestamp = reader.readLong("timestamp");
        long accumulation = reader.readLong("accumulation");
        long versionId = reader.readLong("version_id");
        String source = reader.readString("source");
        long status = reader.readLong("status");
        String scene = reader.readString("scene");
        // main_process is read straight from the cursor so that a missing column or a failed read
        // falls back to -1, which then maps to false.
        try {
            mainProcess = reader.cursor.getInt(reader.getColumnIndex("main_process"));
        } catch (Throwable e) {
            mainProcess = -1;
        }
        String process = reader.readString("process");
        // Any nonzero value counts as true here (a stored 2 gives true), while mainProcess needs
        // exactly 1.
        boolean isFront = front != 0;
        boolean isStatus = status != 0;
        boolean isMainProcess = mainProcess == 1;
        String sid = reader.readString("sid");
        BatteryLogEntity entity = new BatteryLogEntity();
        entity.front = isFront;
        entity.time = timestamp;
        entity.type = type;
        entity.status = isStatus;
        entity.scene = scene;
        entity.accumulation = accumulation;
        entity.source = source;
        entity.processName = process;
        entity.id = id;
        entity.versionId = versionId;
        entity.mainProcess = isMainProcess;
        entity.startUuid = sid;
        return entity;
    }

    @Override
    public final String getTableName() {
        return "t_battery";
    }

    public final synchronized void saveBattery(BatteryLogEntity entity) {
        // A null entity is ignored and nothing is written.
        if (entity == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // Booleans are stored as 1 or 0, which matches the decoding in mapRow; _id is not put.
            values.put("front", entity.front ? 1 : 0);
            values.put("source", entity.source);
            values.put("type", entity.type);
            values.put("timestamp", entity.time);
            values.put("accumulation", entity.accumulation);
            values.put("version_id", entity.versionId);
            values.put("status", entity.status ? 1 : 0);
            values.put("scene", entity.scene);
            values.put("main_process", entity.mainProcess ? 1 : 0);
            values.put("process", entity.processName);
            values.put("sid", entity.startUuid);
            insertValues(values);
        } catch (Exception e) {
        }
    }

    // Flags all rows with _id <= maxId as deleted
    public final synchronized void markDeletedUpTo(long maxId) {
        ContentValues values = new ContentValues();
        values.put("delete_flag", 1);
        // With maxId 42, every row whose _id is 42 or lower gets delete_flag 1, and higher ids
        // stay untouched.
        String whereClause = "_id <= ? ";
        String[] whereArgs = {String.valueOf(maxId)};
        try {
            ApmGlobals.application.getContentResolver().update(getContentUri(), values, whereClause, whereArgs);
        } catch (Exception e) {
        }
    }
}
