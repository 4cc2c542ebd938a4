package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeView;

/**
 * A tab view: a ConstraintLayout root holding tabText and a ShapeView indicator, both final.
 */
public final class MsgViewInviteTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tabText;
    @NonNull
    public final ShapeView indicator;

    /**
     * Arguments must come in this order. rootView, tabText and indicator are stored as given.
     */
    public MsgViewInviteTabBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView icon,
                                   @NonNull AppCompatTextView tabText,
                                   @NonNull ShapeView indicator) {
        this.rootView = rootView;
        this.tabText = tabText;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
