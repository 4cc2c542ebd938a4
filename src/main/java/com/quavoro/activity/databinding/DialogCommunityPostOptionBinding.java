/*
 * Holds typed references to the views of the dialog_community_post_option layout so a dialog can
 * reach them without its own lookups. Both inflate overloads end in bind, which finds six child
 * views by id, throws on the first one absent, and otherwise hands them with the LinearLayout root
 * to the private constructor. All fields are final, so an instance keeps the views found at bind
 * time.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogCommunityPostOptionBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a layout with another root type fails there
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCollect;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final FrameLayout flReport;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvReport;

    /**
     * Reached only from bind after every view passed its null check, which is what backs the
     * NonNull marks on the fields.
     */
    private DialogCommunityPostOptionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flCollect, @NonNull FrameLayout flDelete,
            @NonNull FrameLayout flReport, @NonNull TextView tvCollect,
            @NonNull TextView tvDelete, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.flCollect = flCollect;
        this.flDelete = flDelete;
        this.flReport = flReport;
        this.tvCollect = tvCollect;
        this.tvDelete = tvDelete;
        this.tvReport = tvReport;
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommunityPostOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommunityPostOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout's own root for bind,
        // using parent only to build its layout params; attaching happens by hand below.
        View root = inflater.inflate(R.layout.dialog_community_post_option, parent, false);
        // With attachToParent true, parent must not be null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommunityPostOptionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run in field order: if fl_collect is found but fl_delete is not, id holds
        // R.id.fl_delete at the break and the remaining four ids are never tried.
        missingId: {
            id = R.id.fl_collect;
            FrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
            if (flCollect == null) {
                break missingId;
            }

            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.fl_report;
            FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
            if (flReport == null) {
                break missingId;
            }

            id = R.id.tv_collect;
            TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new DialogCommunityPostOptionBinding((LinearLayout) rootView, flCollect,
                    flDelete, flReport, tvCollect, tvDelete, tvReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
