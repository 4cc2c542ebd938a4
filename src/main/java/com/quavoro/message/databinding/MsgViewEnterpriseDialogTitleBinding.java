package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * A root LinearLayout holding a CustomTitleBar and a Space.
 */
public final class MsgViewEnterpriseDialogTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    /**
     * space is an android.widget.Space, which takes up room but draws nothing.
     */
    @NonNull
    public final Space space;

    /**
     * Both children are stored as the objects given.
     */
    public MsgViewEnterpriseDialogTitleBinding(@NonNull LinearLayout rootView,
                                               @NonNull CustomTitleBar titleBar,
                                               @NonNull Space space) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.space = space;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
