package com.quavoro.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.dialog.CustomEditText;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * inputEditText is typed as CustomEditText, so callers get that class's members without a cast.
 */
public final class CommunityDialogReplyBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final CustomEditText inputEditText;

    @NonNull
    public final ShapeTextView sendButton;

    @NonNull
    public final TextView sendText;

    /**
     * Stores the four references as given and does no inflation or null check of its own.
     */
    public CommunityDialogReplyBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull CustomEditText inputEditText, @NonNull ShapeTextView sendButton,
            @NonNull TextView sendText) {
        this.rootLayout = rootLayout;
        this.inputEditText = inputEditText;
        this.sendButton = sendButton;
        this.sendText = sendText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
