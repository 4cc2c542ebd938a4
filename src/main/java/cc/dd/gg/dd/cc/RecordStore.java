/*
 * Looks up single identity records by id through the VersionDao taken from the shared DaoRegistry,
 * which Holder wires in when the singleton is first used.
 */
package cc.dd.gg.dd.cc;

import apm.core.monitor.battery.LogIdentity;

import java.util.List;

public class RecordStore {

    public apm.sdk.data.local.db.dao.impl.VersionDao store;
    public apm.core.monitor.battery.LogIdentity cachedRecord;
    public static class Holder {
        public static final RecordStore INSTANCE;
        static {
            RecordStore recordStore = new RecordStore();
            DaoRegistry daoRegistry = DaoRegistry.Holder.INSTANCE;
            recordStore.store = daoRegistry.storeDao;

            INSTANCE = recordStore;
        }

    }

    public final LogIdentity findById(long id) {
        LogIdentity identity;
        apm.sdk.data.local.db.dao.impl.VersionDao out;
        synchronized ((out = this.store)) {

            // The sort order "_id DESC LIMIT 1" makes queryList stop after one row, and the store
            // itself is passed as the row mapper.
            List<LogIdentity> list = out.queryList(" _id = ?", new String[]{String.valueOf(id)}, "_id DESC LIMIT 1", out);
            // No match, or any failure inside queryList, gives an empty list and therefore null.
            if (monitor.core.common.util.report.ReportUtils.isListEmpty(list)) {
                identity = null;
            } else {
                identity = list.get(0);
            }
        }
        return identity;
    }
}
