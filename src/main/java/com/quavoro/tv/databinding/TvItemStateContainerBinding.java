/*
 * Binds tv_item_state_container: a LinearLayout root with an AppCompatImageView and two TextViews.
 * bind looks them up in the order icon_view, title_view, tv_subtitle and throws a
 * NullPointerException naming the first one missing. inflate builds the tree and optionally
 * attaches it, but constructs the binding with plain findViewById calls instead of going through
 * bind.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.tv.R;

public final class TvItemStateContainerBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatImageView emptyImageView;

    public final TextView emptyText;

    public final TextView emptyTextTips;

    /**
     * bind maps icon_view to emptyImageView, title_view to emptyText and tv_subtitle to
     * emptyTextTips.
     */
    public TvItemStateContainerBinding(LinearLayout rootView, AppCompatImageView imageView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.emptyImageView = imageView;
        this.emptyText = textView;
        this.emptyTextTips = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TvItemStateContainerBinding bind(View rootView) {
        // missingId follows each lookup, so the exception names the first view that was not found.
        int missingId = R.id.icon_view;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
        if (appCompatImageView != null) {
            missingId = R.id.title_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (textView != null) {
                missingId = R.id.tv_subtitle;
                TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                if (secondTextView != null) {
                    // Reached only when all three lookups succeed; the root cast happens last, so
                    // a root that is not a LinearLayout fails with ClassCastException.
                    return new TvItemStateContainerBinding((LinearLayout) rootView, appCompatImageView, textView, secondTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates detached so root is the LinearLayout itself; addView runs only when attachToParent
     * is true, and then needs a non-null parent.
     */
    public static TvItemStateContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tv_item_state_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TvItemStateContainerBinding((LinearLayout) root,
                (AppCompatImageView) root.findViewById(R.id.icon_view),
                (TextView) root.findViewById(R.id.title_view),
                (TextView) root.findViewById(R.id.tv_subtitle));
    }
}
