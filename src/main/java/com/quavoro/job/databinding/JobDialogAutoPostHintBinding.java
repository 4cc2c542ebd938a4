/*
 * Holds a LinearLayout root and confirm and cancel buttons handed in through the constructor; with
 * no inflate or bind, the caller supplies views it has already found.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobDialogAutoPostHintBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Both buttons share a type, so swapping the two arguments compiles but swaps the fields.
     */
    public JobDialogAutoPostHintBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button confirmButton, @NonNull Button cancelButton) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
