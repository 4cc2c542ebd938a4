/*
 * Holds process-wide static state: an initialization flag and the Application.
 */
package cc.dd.ee.kk;

import android.app.Application;

public class AppContext {
    public static boolean initialized = false;

    public static Application application;
}
