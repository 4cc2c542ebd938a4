/*
 * Binds a detail item under a ConstraintLayout root that needs five children: an arrow icon that
 * is checked but not kept, two TextViews and two AppCompatTextViews. The single inflate method
 * both inflates the layout and checks the children in nested ifs. The binding is returned from the
 * innermost if. Any absent view falls through to one throw, whose message names the last id tried.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeItemDetailContentBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Stores the arguments in the order root, title, value, label, content, with no checks. The
     * arrow icon is not a parameter.
     */
    public ResumeItemDetailContentBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.valueText = textView2;
        this.labelText = appCompatTextView;
        this.contentText = appCompatTextView2;
    }

    @NonNull
    public static ResumeItemDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.resume_item_detail_content, viewGroup, false);
        // viewId always holds the id checked last, so the exception below names the first view that
        // came back null.
        int viewId = R.id.arrow_icon;
        // The arrow icon must be present in the layout but is not kept in the binding
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_icon)) != null) {
            viewId = R.id.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
            if (textView != null) {
                // Example: if the title is found but the value text is not, viewId stays at
                // R.id.value_text and the exception names that view.
                viewId = R.id.value_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text);
                if (textView2 != null) {
                    viewId = R.id.label_text;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.label_text);
                    if (appCompatTextView != null) {
                        viewId = R.id.content_text;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.content_text);
                        if (appCompatTextView2 != null) {
                            // The root is cast only after all five children were found. A root
                            // that is not a ConstraintLayout throws ClassCastException here.
                            return new ResumeItemDetailContentBinding(
                                    (ConstraintLayout) view, textView, textView2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message carries the resource name for
        // viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root that was inflated above.
        return this.rootLayout;
    }
}
