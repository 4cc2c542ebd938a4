package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * inputLayout is a binding, not a view. Its views are reached through its own fields or
 * inputLayout.getRoot().
 */
public final class CommunityDialogLetterReplyInputBinding implements ViewBinding {

    /**
     * Typed as plain View, so callers cannot assume any particular layout class for the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final CommunityIncludeLetterInputLayoutBinding inputLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    public CommunityDialogLetterReplyInputBinding(@NonNull View rootView,
            @NonNull CommunityIncludeLetterInputLayoutBinding inputLayout,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
