/*
 * Binds the stu_user_view_exhibition layout, whose root is itself an ExhibitionView, to typed
 * fields for its title, subtitle and divider. Both inflate overloads funnel into bind. bind either
 * returns a complete binding or throws an exception naming the first child ID it cannot find.
 * getRoot returns that custom root view.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.user.ui.mine.careerobjective.ExhibitionView;

public final class StuUserViewExhibitionBinding implements ViewBinding {

    public final ExhibitionView exhibitionView;

    public final View dividerView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Argument order must match the bind call. subtitleText and titleText share a type, so
     * swapping them would still compile but bind the wrong views.
     */
    public StuUserViewExhibitionBinding(ExhibitionView exhibitionView, AppCompatTextView subtitleText, AppCompatTextView titleText, View dividerView) {
        this.exhibitionView = exhibitionView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }


    @Override
    public View getRoot() {
        return exhibitionView;
    }

    @NonNull
    public static StuUserViewExhibitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserViewExhibitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is attached by addView below rather than by the inflater, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.stu_user_view_exhibition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserViewExhibitionBinding bind(@NonNull View rootView) {
        int id;
        // Checks subtitle, title, then divider. id keeps the last ID tried, so the message below
        // reports the first one missing.
        missingId: {
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be an ExhibitionView, otherwise it throws
            // ClassCastException.
            return new StuUserViewExhibitionBinding((ExhibitionView) rootView, subtitleText, titleText, dividerView);
        }
        // Builds the message from the full resource name, for example package:id/divider_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
