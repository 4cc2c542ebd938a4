/*
 * Binds the stu_user_view_layout_error layout: a title, a message and a retry button under a
 * LinearLayoutCompat root. The inflate overloads create the view and call bind. bind finds the
 * three children by ID in order and throws a NullPointerException naming the first one it cannot
 * locate.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class StuUserViewLayoutErrorBinding implements ViewBinding {

    public final AppCompatTextView messageText;

    public final LinearLayoutCompat rootLayout;

    public final ShapeTextView retryButton;

    public final AppCompatTextView titleText;

    /**
     * titleText and messageText are both AppCompatTextView, so their argument order must match the
     * call in bind.
     */
    public StuUserViewLayoutErrorBinding(LinearLayoutCompat rootLayout, ShapeTextView retryButton, AppCompatTextView titleText, AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserViewLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment happens after inflation through addView, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.stu_user_view_layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserViewLayoutErrorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as retry_button, title_text, then message_text. id tracks the current one so
        // the message can name it.
        missingId: {
            id = R.id.retry_button;
            ShapeTextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new StuUserViewLayoutErrorBinding((LinearLayoutCompat) rootView, retryButton, titleText, messageText);
        }
        // Turns the numeric ID into its full resource name, such as package:id/retry_button, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
