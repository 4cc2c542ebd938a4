/*
 * Binds the dialog_complete_personal_info layout: a ConstraintLayout root holding a ShapeButton
 * and an ImageView. bind looks up go_complete then ic_bg and builds the binding only when both
 * exist, otherwise throwing with the missing id's name.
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
import com.quavoro.baselibrary.widget.shapeView.ShapeButton;

public final class DialogCompletePersonalInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton goComplete;

    @NonNull
    public final ImageView icBg;

    /**
     * Private and called only from bind once both lookups succeeded.
     */
    private DialogCompletePersonalInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeButton goComplete, @NonNull ImageView icBg) {
        this.rootView = rootView;
        this.goComplete = goComplete;
        this.icBg = icBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and the attach branch is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent, if any, only supplies layout params, and the attach
        // step follows separately.
        View root = inflater.inflate(R.layout.dialog_complete_personal_info, parent, false);
        // Needs a non-null parent when true, else addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompletePersonalInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.go_complete;
            ShapeButton goComplete = ViewBindings.findChildViewById(rootView, id);
            if (goComplete == null) {
                break missingId;
            }

            // If go_complete was found but ic_bg is not, id is R.id.ic_bg when the block is left.
            id = R.id.ic_bg;
            ImageView icBg = ViewBindings.findChildViewById(rootView, id);
            if (icBg == null) {
                break missingId;
            }

            return new DialogCompletePersonalInfoBinding((ConstraintLayout) rootView, goComplete,
                    icBg);
        }
        // The thrown message reads the fixed prefix plus the full name, e.g. one ending in
        // id/ic_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
