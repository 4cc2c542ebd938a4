/*
 * Wraps the stu_user_view_check_privacy layout so callers get typed references to its text and two
 * buttons instead of repeated lookups. Both inflate overloads end in bind. bind resolves each
 * required child by ID, casts the root to FrameLayout and builds the binding. getRoot returns that
 * root so it can be added to a container.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * View binding rooted at a FrameLayout: the privacy text and its cancel and agree buttons.
 */
public final class StuUserViewCheckPrivacyBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    /**
     * Bound from the btn_cancel_privacy ID; the field names in this class differ from the layout
     * IDs.
     */
    public final ShapeTextView btnCancel;

    /**
     * Bound from the btn_agree_privacy ID.
     */
    public final AppPrimaryButton btnConfirm;

    /**
     * Bound from the tv_privacy ID.
     */
    public final TextView tvContent;

    public StuUserViewCheckPrivacyBinding(FrameLayout rootLayout, ShapeTextView btnCancelPrivacy, AppPrimaryButton btnAgreePrivacy, TextView tvPrivacy) {
        this.rootLayout = rootLayout;
        this.btnCancel = btnCancelPrivacy;
        this.btnConfirm = btnAgreePrivacy;
        this.tvContent = tvPrivacy;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserViewCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserViewCheckPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so parent must be non-null
        // whenever attachToParent is true. parent is still passed so the root's layout params are
        // built from it.
        View root = inflater.inflate(R.layout.stu_user_view_check_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserViewCheckPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the single error path below. id holds
        // the ID tried last, so the exception names the first missing child. Lookups run in a
        // fixed order: cancel, agree, then the text.
        missingId: {
            id = R.id.btn_cancel_privacy;
            ShapeTextView btnCancelPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelPrivacy == null) {
                break missingId;
            }

            id = R.id.btn_agree_privacy;
            AppPrimaryButton btnAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreePrivacy == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new StuUserViewCheckPrivacyBinding((FrameLayout) rootView, btnCancelPrivacy, btnAgreePrivacy, tvPrivacy);
        }
        // getResourceName gives the full name for the message, of the form package:id/tv_privacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
