/*
 * Static wrappers for window-insets APIs: they build animation bounds and animations, reset the
 * system-bar appearance, set one inset type on a builder and read an SDK extension version. They
 * keep no state.
 */
package app.window.insets;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class InsetsCompat {

    public static WindowInsetsAnimation.Bounds newBounds(Insets insets, Insets insets1) {
        return new WindowInsetsAnimation.Bounds(insets, insets1);
    }

    /**
     * durationMillis is the animation's expected length, and the interpolator shapes its progress.
     */
    public static WindowInsetsAnimation newAnimation(int insetsType, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(insetsType, interpolator, durationMillis);
    }

    public static void resetSystemBarsAppearance(WindowInsetsController controller) {
        // With a mask of 0, no appearance flag bit is selected for change.
        controller.setSystemBarsAppearance(0, 0);
    }

    public static void doNothing() {
    }

    public static int getSdkExtensionVersion() {
        // Asks for the extension version of the R platform level (API 30); the SdkExtensions class
        // itself exists only from API 30 onward.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static void setInset(WindowInsets.Builder builder, int type, Insets insets) {
        // type names which insets are set, and insets gives their size for that type.
        builder.setInsets(type, insets);
    }
}
