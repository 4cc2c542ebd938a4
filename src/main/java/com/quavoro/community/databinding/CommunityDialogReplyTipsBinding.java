package com.quavoro.community.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a RelativeLayout and getRoot returns it unchanged, so callers may cast the result
 * back to RelativeLayout.
 */
public final class CommunityDialogReplyTipsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView tipsText;

    @NonNull
    public final ShapeTextView actionText;

    /**
     * Only keeps the references it is given and configures nothing on them.
     */
    public CommunityDialogReplyTipsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView tipsText, @NonNull ShapeTextView actionText) {
        this.rootLayout = rootLayout;
        this.tipsText = tipsText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
