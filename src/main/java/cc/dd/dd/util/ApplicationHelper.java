/*
 * Resolves the Application from any Context: null stays null, an Application is returned as is,
 * and otherwise its application context is cast.
 */
package cc.dd.dd.util;

import android.app.Application;
import android.content.Context;

public class ApplicationHelper {
    /**
     * 获取Application.
     * @param context context
     * @return Application
     */
    public static Application getApplication(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        return (Application) context.getApplicationContext();
    }

}
