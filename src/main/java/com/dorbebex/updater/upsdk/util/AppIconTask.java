/*
 * Loads the app's own icon on the calling thread, then sets it on the image view on the main
 * thread, if that view still exists.
 */
package com.dorbebex.updater.upsdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Shows the installed app's own icon in the dialog's icon view when the offer has no icon address.
 */
public class AppIconTask implements Runnable {
    public final Context context;
    /**
     * Held weakly so a queued task does not keep a closed dialog's view alive; the main-thread
     * step skips the update once it is collected.
     */
    public final WeakReference<ImageView> imageViewRef;

    public AppIconTask(Context context, WeakReference<ImageView> imageViewRef) {
        this.context = context;
        this.imageViewRef = imageViewRef;
    }

    @Override
    public void run() {
        try {
            // The icon is looked up by this app's own package name.
            Drawable icon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            MainThreadUtils.runOnMainThread(() -> {
                ImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    imageView.setImageDrawable(icon);
                }
            });
        } catch (Throwable th) {
            // Any failure is only logged, and the view keeps whatever image it had.
            LogUtils.logError("DialogManager", th);
        }
    }
}
