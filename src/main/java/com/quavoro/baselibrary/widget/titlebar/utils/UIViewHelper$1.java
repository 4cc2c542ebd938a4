/*
 * Package-private Runnable whose run method allocates a Rect and then throws.
 */
package com.quavoro.baselibrary.widget.titlebar.utils;

import android.graphics.Rect;

class UIViewHelper$1 implements Runnable {
    @Override
    public final void run() {
        new Rect();
        throw null;
    }
}
