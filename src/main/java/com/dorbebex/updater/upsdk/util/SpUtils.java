/*
 * Lazily opens one private SharedPreferences file for the SDK and keeps it in a static field.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    public static SharedPreferences sharedPrefs;

    public static SharedPreferences.Editor prefsEditor;

    /**
     * Opens the file through the application context, so any Context works. A failure is
     * swallowed, and the result stays null until a later call succeeds.
     */
    public static SharedPreferences getSharedPrefs(Context context) {
        try {
            if (sharedPrefs == null) {
                sharedPrefs = context.getApplicationContext().getSharedPreferences("update_sdk_sp_cache", 0);
            }
        } catch (Throwable t){
            String msg = "SPUtils" + ":"  + t;
        }
        return sharedPrefs;
    }


}
