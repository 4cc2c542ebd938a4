/*
 * Exposes the views of the dialog_get_lucky_bag layout as typed fields: one ShapeTextView and two
 * ImageViews under a ConstraintLayout root. Inflation and binding share one path: inflate creates
 * the tree, bind checks get_lucky_bag, ic_bg and iv_close in that order, and only a complete set
 * reaches the private constructor.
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

public final class DialogGetLuckyBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView getLuckyBag;

    @NonNull
    public final ImageView icBg;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only bind constructs instances, after all three views were found.
     */
    private DialogGetLuckyBagBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeTextView getLuckyBag, @NonNull ImageView icBg,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.getLuckyBag = getLuckyBag;
        this.icBg = icBg;
        this.ivClose = ivClose;
    }

    /**
     * Covariant ConstraintLayout return, so no cast is needed at call sites.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means parent is used for layout params only; a null
        // parent skips that.
        View root = inflater.inflate(R.layout.dialog_get_lucky_bag, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetLuckyBagBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // get_lucky_bag is checked first, so when it and iv_close are both absent the error
            // names get_lucky_bag.
            id = R.id.get_lucky_bag;
            ShapeTextView getLuckyBag = ViewBindings.findChildViewById(rootView, id);
            if (getLuckyBag == null) {
                break missingId;
            }

            id = R.id.ic_bg;
            ImageView icBg = ViewBindings.findChildViewById(rootView, id);
            if (icBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
            // another type.
            return new DialogGetLuckyBagBinding((ConstraintLayout) rootView, getLuckyBag, icBg,
                    ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
