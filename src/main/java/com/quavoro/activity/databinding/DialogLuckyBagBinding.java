/*
 * Wraps the dialog_lucky_bag layout: a ConstraintLayout root with a ShapeTextView and two
 * ImageViews. bind resolves complete, iv_close and lucky_bag_bg in that order; any absent view
 * ends binding with a NullPointerException naming its id, and a full set yields a binding whose
 * fields never change.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class DialogLuckyBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView complete;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView luckyBagBg;

    /**
     * Private so instances come only from bind with all three views present.
     */
    private DialogLuckyBagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView complete, @NonNull ImageView ivClose,
            @NonNull ImageView luckyBagBg) {
        this.rootView = rootView;
        this.complete = complete;
        this.ivClose = ivClose;
        this.luckyBagBg = luckyBagBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: a detached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the inflated root rather than parent;
        // attaching is done with addView below, and bind always gets the layout root itself.
        View root = inflater.inflate(R.layout.dialog_lucky_bag, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyBagBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.complete;
            ShapeTextView complete = ViewBindings.findChildViewById(rootView, id);
            if (complete == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reaching this last lookup means complete and iv_close both resolved; if lucky_bag_bg
            // is absent, id names it in the error.
            id = R.id.lucky_bag_bg;
            ImageView luckyBagBg = ViewBindings.findChildViewById(rootView, id);
            if (luckyBagBg == null) {
                break missingId;
            }

            return new DialogLuckyBagBinding((ConstraintLayout) rootView, complete, ivClose,
                    luckyBagBg);
        }
        // Converts the saved int id to a readable name, e.g. one ending in id/lucky_bag_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
