/*
 * Binds the qa_item_select_topic row, a ShapeLinearLayout that holds an icon and a title. Instead
 * of a separate bind step, this single inflate call inflates the layout under viewGroup without
 * attaching it and resolves both children. If either child is absent, it throws
 * NullPointerException carrying that child's resource name.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.question.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class QaItemSelectTopicBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView title;

    public QaItemSelectTopicBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = shapeLinearLayout;
        this.icon = appCompatImageView;
        this.title = appCompatTextView;
    }

    @NonNull
    public static QaItemSelectTopicBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.qa_item_select_topic, viewGroup, false);
        // missingId is set just before each lookup, so on failure it names the view that was not
        // found. A missing icon reports icon and skips the title lookup; a missing title reports
        // title.
        int missingId = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
        if (appCompatImageView != null) {
            missingId = R.id.title;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title);
            if (appCompatTextView != null) {
                // The inflated root must be a ShapeLinearLayout, or this cast throws
                // ClassCastException.
                return new QaItemSelectTopicBinding((ShapeLinearLayout) inflate, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
