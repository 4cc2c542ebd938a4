/*
 * Opens the app's private "monitor_downgrade" preferences, where DowngradeManager saves the
 * serialized rule under "rule".
 */
package cc.dd.ee.dd.cc.ff.cc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class DowngradeStorage {
    public SharedPreferences prefs;

    public DowngradeStorage(Application app) {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null) {
                    // MODE_PRIVATE limits the file to this app.
                    prefs = app.getSharedPreferences("monitor_downgrade", Context.MODE_PRIVATE);
                }
            }
        }
    }
}
