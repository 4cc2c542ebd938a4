/*
 * Maps the dialog_complete_personal_home layout onto four typed fields under a ConstraintLayout
 * root: a CheckBox, a TextView, a ShapeTextView and an ImageView. bind fills them by id lookup in
 * that order and throws on the first gap; the inflate overloads create the tree and always finish
 * in bind.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class DialogCompletePersonalHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cb;

    @NonNull
    public final TextView checkTask;

    @NonNull
    public final ShapeTextView goComplete;

    @NonNull
    public final ImageView icBg;

    /**
     * Reached only through bind, so none of the four arguments is null.
     */
    private DialogCompletePersonalHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cb, @NonNull TextView checkTask, @NonNull ShapeTextView goComplete,
            @NonNull ImageView icBg) {
        this.rootView = rootView;
        this.cb = cb;
        this.checkTask = checkTask;
        this.goComplete = goComplete;
        this.icBg = icBg;
    }

    /**
     * Returns the ConstraintLayout root captured by bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCompletePersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompletePersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only shapes the root's layout params and
        // may be null.
        View root = inflater.inflate(R.layout.dialog_complete_personal_home, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompletePersonalHomeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // First of four checks: with cb present and go_complete absent, id is R.id.go_complete
            // at the break and ic_bg is never looked up.
            id = R.id.cb;
            CheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = R.id.check_task;
            TextView checkTask = ViewBindings.findChildViewById(rootView, id);
            if (checkTask == null) {
                break missingId;
            }

            id = R.id.go_complete;
            ShapeTextView goComplete = ViewBindings.findChildViewById(rootView, id);
            if (goComplete == null) {
                break missingId;
            }

            id = R.id.ic_bg;
            ImageView icBg = ViewBindings.findChildViewById(rootView, id);
            if (icBg == null) {
                break missingId;
            }

            // The cast succeeds only when the layout root is a ConstraintLayout; otherwise
            // ClassCastException.
            return new DialogCompletePersonalHomeBinding((ConstraintLayout) rootView, cb, checkTask,
                    goComplete, icBg);
        }
        // Reached only via a break; id still holds the value assigned just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
