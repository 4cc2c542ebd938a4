/*
 * Holds a LinearLayout root, two buttons, a message text and a divider, all supplied by the caller
 * through the constructor. No inflate or bind method exists, so whoever builds it must find these
 * views first.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobDialogAnalyzeTipsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View dividerView;

    /**
     * dividerView comes before messageText, the reverse of field order; a TextView passed first
     * still compiles as the divider, and the two Button parameters can be swapped without a
     * compile error.
     */
    public JobDialogAnalyzeTipsBinding(@NonNull LinearLayout rootLayout,
            @NonNull Button confirmButton, @NonNull Button cancelButton,
            @NonNull View dividerView, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dividerView = dividerView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
