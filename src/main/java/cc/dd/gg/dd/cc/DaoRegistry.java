/*
 * Builds one shared set of data-access objects: a VersionDao used as the store, plus two log DAOs.
 * The two log DAOs are kept in insertion order in entries and keyed in typeMap by the entry class
 * each one handles.
 */
package cc.dd.gg.dd.cc;

import cc.dd.gg.dd.cc.cc.cc.LocalMonitorLogDao;
import cc.dd.gg.dd.cc.cc.cc.SecondaryLogDao;
import apm.sdk.data.local.db.dao.impl.VersionDao;

import java.util.HashMap;
import java.util.LinkedList;

public class DaoRegistry {
    public VersionDao storeDao;
    public LocalMonitorLogDao logDao;
    public SecondaryLogDao otherDao;
    public LinkedList entries;
    public HashMap typeMap;
    {
        storeDao = new VersionDao();
        typeMap = new HashMap();
        entries = new LinkedList();

        logDao = new LocalMonitorLogDao();
        entries.add(logDao);
        typeMap.put(apm.core.monitor.battery.LogEntry.class, logDao);

        otherDao = new SecondaryLogDao();
        entries.add(otherDao);
        typeMap.put(apm.core.monitor.battery.BatteryLogSnapshot.class, otherDao);
    }

    public static class Holder {

        /**
         * Created the first time Holder is touched, so the DAOs are built lazily and only once,
         * under the JVM's class-initialization locking.
         */
        public static final DaoRegistry INSTANCE = new DaoRegistry();
    }
}
