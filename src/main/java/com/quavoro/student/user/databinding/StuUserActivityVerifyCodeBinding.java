/*
 * Binds the verify-code screen: a plain LinearLayout root containing a LinearLayoutCompat content
 * layout, a title bar, four text views and an AuthCodeInputView. Either inflate overload inflates
 * the layout and calls bind. bind resolves the seven children by ids that, apart from title_bar,
 * all start with verify_, and builds the binding only if every child is found. The first missing
 * id becomes the message of a NullPointerException.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.student.user.widget.AuthCodeInputView;

public final class StuUserActivityVerifyCodeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound under verify_content_layout. Only bind refers to that id, so renaming it in the layout
     * means changing the lookup there, not this field.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * textView and textView2 are plain TextView, while textView3 and textView4 are
     * AppCompatTextView. Each lookup is cast to its own declared type, so a class change in the
     * layout must match the field type here.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    /**
     * A widget from this module's widget package, bound under verify_auth_code_input_view; this
     * class neither sets it up nor listens to it.
     */
    @NonNull
    public final AuthCodeInputView authCodeInputView;

    public StuUserActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayoutCompat contentLayout, @NonNull CustomTitleBar titleBar,
            @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull AuthCodeInputView authCodeInputView) {
        // The root is held as a LinearLayout, while contentLayout is a separate LinearLayoutCompat
        // found by id. The two are different views.
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.authCodeInputView = authCodeInputView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only gives the LayoutParams type for the root's layout_ attributes; the view is
        // not added during inflation.
        View root = inflater.inflate(R.layout.stu_user_activity_verify_code, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityVerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id at the first missing child. If
        // verify_text_view3 is absent, for example, verify_text_view4 is never searched.
        missingId: {
            id = R.id.verify_content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.verify_text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.verify_text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.verify_text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.verify_text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.verify_auth_code_input_view;
            AuthCodeInputView authCodeInputView = ViewBindings.findChildViewById(rootView, id);
            if (authCodeInputView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StuUserActivityVerifyCodeBinding((LinearLayout) rootView, contentLayout, titleBar, textView, textView2, textView3, textView4, authCodeInputView);
        }
        // Only reached through a break; getResourceName gives the full name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
