/*
 * Static helpers for comparing locale lists and for giving a notification a custom expanded view.
 */
package app.platform.compat;

import android.app.Notification;
import android.os.LocaleList;
import android.widget.RemoteViews;

public abstract class RemoteViewsCompat {

    public static boolean localeListEquals(Object localeListObj1, LocaleList localeListObj2) {
        // Equality is asked of localeListObj2, so that argument must not be null, while the other
        // may be any object, including null.
        return localeListObj2.equals(localeListObj1);
    }

    public static void applyCustomBigContent(Notification.Builder builder, RemoteViews customBigView) {
        builder.setCustomBigContentView(customBigView);
    }
}
