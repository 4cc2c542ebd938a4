/*
 * Inflates resume_view_preview_type_project and binds its LinearLayout root and three TextView
 * children in a single inflate call, as there is no bind method. The lookups are nested checks of
 * title, date and description ids, and the first one missing causes a NullPointerException
 * carrying its resource name.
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

public final class ResumeViewPreviewTypeProjectBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView descText;

    public ResumeViewPreviewTypeProjectBinding(LinearLayout rootView, TextView titleText,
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
     * parent is passed with attachToRoot false: it shapes layout params but does not receive the
     * view, which the caller adds.
     */
    public static ResumeViewPreviewTypeProjectBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.resume_view_preview_type_project, parent, false);
        // id is updated ahead of each lookup and read only on failure; if date_text is missing,
        // title_text was found and desc_text is never searched.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText != null) {
            // dateText comes from date_text and descText from desc_text, the ids matching
            // their names.
            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text);
            if (dateText != null) {
                id = R.id.desc_text;
                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_text);
                if (descText != null) {
                    // The root is cast to LinearLayout only once all three lookups succeed.
                    return new ResumeViewPreviewTypeProjectBinding((LinearLayout) rootView, titleText, dateText, descText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
