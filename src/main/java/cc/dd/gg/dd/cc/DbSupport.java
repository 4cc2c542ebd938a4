/*
 * Shared database helpers: default count and size limits, a registry that BaseDao fills with DAOs
 * grouped by database path, and deletion of a named database file.
 */
package cc.dd.gg.dd.cc;

import sdk.apm.core.ApmGlobals;

import java.io.File;
import java.util.HashMap;

public class DbSupport {

    public interface Limits {
        int getMaxCount();

        int getMaxSize();
    }

    public static Limits limits = new Limits() {

        @Override
        public final int getMaxCount() {
            return 5;
        }

        @Override
        public final int getMaxSize() {
            return 80;
        }
    };

    public static long lastId = -1;
    public static final HashMap registry = new HashMap();

    public static void deleteDatabase(String name) {
        try {
            // A null name throws here and is swallowed like any other failure, so nothing is
            // deleted.
            File dbPath = ApmGlobals.application.getDatabasePath(name.concat(".db"));
            if (dbPath.exists()) {
                dbPath.delete();
            }
        } catch (Exception ignored) {
        }
    }
}
