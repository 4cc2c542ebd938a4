/*
 * Binds the stu_user_view_layout_content layout, with title, description, icon, action button, top
 * and bottom dividers and a spacer view, all under a ConstraintLayout root. Callers inflate
 * through either overload, and both end in bind. bind resolves seven required children in sequence
 * and throws on the first missing one, so a partly built binding is never returned. Each field is
 * final and set once by the constructor.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class StuUserViewLayoutContentBinding implements ViewBinding {

    public final ShapeTextView actionButton;

    public final ConstraintLayout rootLayout;

    public final ShapeView bottomDivider;

    public final AppCompatImageView iconImage;

    public final View rightSpace;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView titleText;

    public final ShapeView topDivider;

    /**
     * The pairs topDivider/bottomDivider and titleText/descriptionText share types. Argument order
     * must therefore follow the bind call exactly, or views would be silently crossed.
     */
    public StuUserViewLayoutContentBinding(ConstraintLayout rootLayout, ShapeTextView actionButton, AppCompatImageView iconImage, ShapeView topDivider, ShapeView bottomDivider, AppCompatTextView titleText, AppCompatTextView descriptionText, View rightSpace) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rightSpace = rightSpace;
    }


    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserViewLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserViewLayoutContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's layout
        // params from parent without adding the view. addView below does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.stu_user_view_layout_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserViewLayoutContentBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in the listed order. A break from any of them skips the return and
        // lands on the exception, with id naming that child. For example, if icon_image is
        // missing: action_button is found, id becomes icon_image, the lookup yields null and the
        // error names icon_image.
        missingId: {
            id = R.id.action_button;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.top_divider;
            ShapeView topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            ShapeView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.right_space;
            // rightSpace is typed as a plain View, so a view of any class with this ID satisfies
            // the lookup.
            View rightSpace = ViewBindings.findChildViewById(rootView, id);
            if (rightSpace == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new StuUserViewLayoutContentBinding((ConstraintLayout) rootView, actionButton, iconImage, topDivider, bottomDivider, titleText, descriptionText, rightSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
