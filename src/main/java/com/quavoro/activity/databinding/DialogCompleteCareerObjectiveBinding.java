/*
 * Gives typed access to the six child views of the dialog_complete_career_objective layout under a
 * ConstraintLayout root. bind resolves them one by one, from bg_while to tips, and stops at the
 * first id it cannot find with a NullPointerException naming it; on success it builds the
 * immutable binding. The inflate overloads only create the tree and defer to bind, so every path
 * to an instance runs those checks.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class DialogCompleteCareerObjectiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view type under R.id.bg_while.
     */
    @NonNull
    public final View bgWhile;

    @NonNull
    public final ShapeTextView content;

    @NonNull
    public final ShapeTextView goCareerObjective;

    @NonNull
    public final ImageView icTop;

    /**
     * A ConstraintLayout Placeholder, found by id like the others, so it must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final Placeholder placeHolder;

    @NonNull
    public final TextView tips;

    /**
     * Only bind calls this, after each of the six lookups returned a view.
     */
    private DialogCompleteCareerObjectiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgWhile, @NonNull ShapeTextView content,
            @NonNull ShapeTextView goCareerObjective, @NonNull ImageView icTop,
            @NonNull Placeholder placeHolder, @NonNull TextView tips) {
        this.rootView = rootView;
        this.bgWhile = bgWhile;
        this.content = content;
        this.goCareerObjective = goCareerObjective;
        this.icTop = icTop;
        this.placeHolder = placeHolder;
        this.tips = tips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCompleteCareerObjectiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCompleteCareerObjectiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it, and returns the root itself for bind.
        View root = inflater.inflate(R.layout.dialog_complete_career_objective, parent, false);
        // If this is true, parent must be non-null; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCompleteCareerObjectiveBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.bg_while;
            View bgWhile = ViewBindings.findChildViewById(rootView, id);
            if (bgWhile == null) {
                break missingId;
            }

            // The generic lookup's result is cast on assignment, so a view of another class at
            // R.id.content surfaces as ClassCastException here.
            id = R.id.content;
            ShapeTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.go_career_objective;
            ShapeTextView goCareerObjective = ViewBindings.findChildViewById(rootView, id);
            if (goCareerObjective == null) {
                break missingId;
            }

            id = R.id.ic_top;
            ImageView icTop = ViewBindings.findChildViewById(rootView, id);
            if (icTop == null) {
                break missingId;
            }

            id = R.id.place_holder;
            Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            return new DialogCompleteCareerObjectiveBinding((ConstraintLayout) rootView, bgWhile,
                    content, goCareerObjective, icTop, placeHolder, tips);
        }
        // Turns the int id saved at the break into its full resource name, such as one ending in
        // id/place_holder when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
