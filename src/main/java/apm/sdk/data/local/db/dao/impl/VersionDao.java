/*
 * Reads app version identity rows from "local_monitor_version" into LogIdentity objects. Every
 * version field is kept as the string stored in the row, with no parsing or conversion. This class
 * defines no write method.
 */
package apm.sdk.data.local.db.dao.impl;

import apm.core.monitor.battery.LogIdentity;
import cc.dd.gg.dd.cc.cc.BaseDao;

public class VersionDao extends BaseDao<LogIdentity> implements BaseDao.RowMapper<LogIdentity> {
    public static final String[] columns = {"_id", "version_code", "version_name", "manifest_version_code", "update_version_code", "app_version"};

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final String getTableName() {
        return "local_monitor_version";
    }

    @Override
    public final Object mapRow(BaseDao.CursorReader reader) {
        // The row id is read but discarded, so the returned entity holds no _id.
        reader.readLong("_id");
        String version_code = reader.readString("version_code");
        String version_name = reader.readString("version_name");
        String manifest_version_code = reader.readString("manifest_version_code");
        String update_version_code = reader.readString("update_version_code");
        String app_version = reader.readString("app_version");
        LogIdentity entity = new LogIdentity();
        entity.versionCode = version_code;
        entity.versionName = version_name;
        entity.manifestVersionCode = manifest_version_code;
        entity.updateVersionCode = update_version_code;
        entity.appVersion = app_version;
        return entity;
    }
}
