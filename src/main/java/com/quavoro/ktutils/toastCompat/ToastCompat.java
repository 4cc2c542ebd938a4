package com.quavoro.ktutils.toastCompat;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A Toast that shows through the wrapped {@code toast}. On Android 7.1 a toast whose window token
 * has gone stale throws BadTokenException when shown; there the custom view's context is swapped
 * for a {@link SafeToastContext}, whose window manager swallows that failure.
 */
public final class ToastCompat extends Toast {
    private final Toast toast;

    public ToastCompat(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(view, new SafeToastContext(view.getContext()));
            } catch (Throwable ignored) {
                // Without the swap the toast still shows; it may only fail on a stale token.
            }
        }
    }

    @Override
    public View getView() {
        return toast.getView();
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public int getGravity() {
        return toast.getGravity();
    }

    @Override
    public int getXOffset() {
        return toast.getXOffset();
    }

    @Override
    public int getYOffset() {
        return toast.getYOffset();
    }

    @Override
    public void setText(CharSequence s) {
        toast.setText(s);
    }

    @Override
    public void setText(int resId) {
        toast.setText(resId);
    }
}
