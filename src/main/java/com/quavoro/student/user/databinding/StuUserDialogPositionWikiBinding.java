/*
 * Binds the position-wiki dialog layout: a ShapeLinearLayout root with one text view and one
 * primary button. Both inflate overloads end in bind. bind finds the two children and throws a
 * NullPointerException naming whichever id it cannot find first.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class StuUserDialogPositionWikiBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Looked up under id_btn_confirm, so the field name and the id differ. When tracing the
     * layout, search for the id, not the field name.
     */
    @NonNull
    public final AppPrimaryButton primaryButton;

    public StuUserDialogPositionWikiBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatTextView textView, @NonNull AppPrimaryButton primaryButton) {
        this.rootLayout = rootView;
        this.textView = textView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserDialogPositionWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserDialogPositionWikiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies the LayoutParams type; attaching happens in the next step, if it is
        // asked for.
        View root = inflater.inflate(R.layout.stu_user_dialog_position_wiki, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserDialogPositionWikiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is textView, written in camelCase, and it is used exactly as it appears in R.
            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.id_btn_confirm;
            AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
            return new StuUserDialogPositionWikiBinding((ShapeLinearLayout) rootView, textView, primaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
