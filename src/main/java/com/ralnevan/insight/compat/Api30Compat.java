/*
 * Thin static wrappers over Android 11 (API 30) window-inset, system-bar and process-exit calls.
 * Each method forwards its arguments to one platform call and returns that call's result
 * unchanged.
 */
package com.ralnevan.insight.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class Api30Compat {
    public static Insets getSystemBarsInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemBars());
    }

    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 matches every process of the package, and at most 15 records come back, most
        // recent first.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 15);
    }

    public static void setSwipeRevealBehavior(WindowInsetsController insetsController) {
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void disableFitSystemWindows(Window window) {
        // With false, content is laid out behind the system bars and insets must be applied by the
        // app.
        window.setDecorFitsSystemWindows(false);
    }

    public static Insets getImeInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.ime());
    }

    public static boolean isImeVisible(WindowInsets windowInsets) {
        return windowInsets.isVisible(WindowInsets.Type.ime());
    }
}
