/*
 * Wraps a Context so that views added through its application context's window manager never throw
 * from addView. getApplicationContext returns an ApplicationContextWrapper whose getSystemService
 * for the window service hands out a WindowManagerWrapper around the real manager. That wrapper
 * catches BadTokenException and any other Throwable in addView, while every other WindowManager
 * method passes straight through. A new wrapper pair is built on each getApplicationContext and
 * each window-service lookup.
 */
package com.quavoro.ktutils.toastCompat;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Region;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

final class SafeToastContext extends ContextWrapper {
    public static final int DEFAULT_CODE = 0;

    public final class ApplicationContextWrapper extends ContextWrapper {
        public ApplicationContextWrapper(Context context) {
            super(context);
        }

        @Override
        public final Object getSystemService(String name) {
            // "window" is the value of Context.WINDOW_SERVICE; every other service name is
            // delegated unchanged.
            if (!"window".equals(name)) {
                return super.getSystemService(name);
            }
            // The qualified new is required because WindowManagerWrapper is an inner class bound
            // to the enclosing SafeToastContext.
            return SafeToastContext.this.new WindowManagerWrapper((WindowManager) getBaseContext().getSystemService(name));
        }
    }

    public final class WindowManagerWrapper implements WindowManager {
        public final WindowManager manager;

        public WindowManagerWrapper(WindowManager manager) {
            this.manager = manager;
        }

        @Override
        public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
            // Only addView is guarded; removeView, updateViewLayout and the other delegated calls
            // can still throw.
            try {
                this.manager.addView(view, layoutParams);
            } catch (WindowManager.BadTokenException unused) {
                // A toast whose window token is no longer valid is dropped silently.
            } catch (Throwable unused2) {
            }
        }

        @Override
        public final Display getDefaultDisplay() {
            return this.manager.getDefaultDisplay();
        }

        @Override
        public final void removeView(View view) {
            this.manager.removeView(view);
        }

        @Override
        public final void removeViewImmediate(View view) {
            this.manager.removeViewImmediate(view);
        }

        @Override
        public final void updateViewLayout(View view, ViewGroup.LayoutParams layoutParams) {
            this.manager.updateViewLayout(view, layoutParams);
        }

        @Override
        public final void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
            this.manager.requestAppKeyboardShortcuts(receiver, deviceId);
        }

        @Override
        public final Region getCurrentImeTouchRegion() {
            return this.manager.getCurrentImeTouchRegion();
        }
    }

    public SafeToastContext(Context context) {
        super(context);
    }

    @Override
    public final Context getApplicationContext() {
        // Callers that look up the window service from the application context therefore get the
        // guarded manager rather than the platform one.
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }
}
