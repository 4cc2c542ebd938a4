/*
 * Builds the resume_view_preview_type_education layout and binds its LinearLayout root and three
 * TextView fields in one step, without a separate bind method. inflate creates the view detached,
 * looks up title, date and description texts in nested checks, and throws a NullPointerException
 * naming the first id not found.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeViewPreviewTypeEducationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView descText;

    public ResumeViewPreviewTypeEducationBinding(LinearLayout rootView, TextView titleText,
            TextView dateText, TextView descText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The returned root is not attached to parent; the caller must add it, while parent only
     * provides layout params.
     */
    public static ResumeViewPreviewTypeEducationBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.resume_view_preview_type_education, parent, false);
        // id is advanced before each lookup, so on failure it holds the id that was missing; if
        // title_text is absent, date_text and desc_text are never looked up.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText != null) {
            // dateText is bound to date_text and descText to desc_text, as the fields
            // are named.
            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
            if (dateText != null) {
                id = R.id.desc_text;
                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_text);
                if (descText != null) {
                    // The LinearLayout cast happens after all three texts are found.
                    return new ResumeViewPreviewTypeEducationBinding((LinearLayout) rootView, titleText, dateText, descText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
