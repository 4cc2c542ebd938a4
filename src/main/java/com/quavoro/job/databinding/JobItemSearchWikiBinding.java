/*
 * Binds the job_item_search_wiki layout: a ShapeConstraintLayout root with two AppCompatTextView
 * children. inflate builds the tree, attaches it to the parent when asked, then finds both texts
 * by ID and hands all three views to the constructor. getRoot then returns the root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemSearchWikiBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public JobItemSearchWikiBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final AppCompatTextView firstText,
            @NonNull final AppCompatTextView secondText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates R.layout.job_item_search_wiki; the views are looked up by id. */
    public static JobItemSearchWikiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. When attachToParent is
        // true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.job_item_search_wiki, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // first_text and second_text become firstText and secondText, in that argument order.
        return new JobItemSearchWikiBinding((ShapeConstraintLayout) root, (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.first_text), (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.second_text));
    }
}
