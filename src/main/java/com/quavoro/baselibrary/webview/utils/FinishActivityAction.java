/*
 * Finishes the activity behind a UrlLoadHelper's context when the helper is enabled, as a
 * Function0 that returns Unit in every case. Every type code, 0 through 4 and the default, runs
 * the same steps. getEnabled() must be true and getContext() must be an Activity, or nothing
 * happens. A context that is not an Activity is left alone rather than cast.
 */
package com.quavoro.baselibrary.webview.utils;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishActivityAction implements Function0 {
    /**
     * Selects a switch branch, but every branch does the same work, so any int value gives the
     * same behaviour.
     */
    public final int type;

    public final UrlLoadHelper helper;

    public FinishActivityAction(UrlLoadHelper helper, int type) {
        this.type = type;
        this.helper = helper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int which = this.type;
        UrlLoadHelper urlLoadHelper = this.helper;
        switch (which) {
            case 0:
                // The enabled state is read each time invoke() runs, so a change made to the
                // helper after this object is built still takes effect.
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    // A null context also fails instanceof, so a missing context skips finish()
                    // instead of throwing.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (urlLoadHelper.getEnabled()) {
                    Context context = urlLoadHelper.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
