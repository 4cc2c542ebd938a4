/*
 * Sets or clears the light-appearance flags of the status bar and the navigation bar through a
 * WindowInsetsController. Each call passes a mask naming a single flag, so only that bar's setting
 * changes. The value is the flag itself to turn it on, or 0 to turn it off.
 */
package app.location.compat;

import android.view.WindowInsetsController;

public abstract class WindowControllerCompat {

    /**
     * A value of 0 under the navigation-bar mask turns off only that flag and leaves the
     * status-bar flag as it was.
     */
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
