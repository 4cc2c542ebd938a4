/*
 * Collects the EditText and two TextViews of the dialog_community_reply layout into one object
 * under a ShapeLinearLayout root. Inflation goes through bind, which looks the three views up in
 * order and either returns a fully filled binding or throws naming the first missing id.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class DialogCommunityReplyBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvAnonymity;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private: bind is the single caller, after all three lookups returned non-null views.
     */
    private DialogCommunityReplyBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull EditText etContent, @NonNull TextView tvAnonymity, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvAnonymity = tvAnonymity;
        this.tvCancel = tvCancel;
    }

    /**
     * Returns the root stored at construction, typed as ShapeLinearLayout.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommunityReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommunityReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching; parent only lends layout params, so a
        // null parent yields a root without them.
        View root = inflater.inflate(R.layout.dialog_community_reply, parent, false);
        // Attaching needs a non-null parent; true with a null parent throws NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommunityReplyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // et_content is checked first, so if both it and tv_cancel are absent, the error names
            // et_content.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_anonymity;
            TextView tvAnonymity = ViewBindings.findChildViewById(rootView, id);
            if (tvAnonymity == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogCommunityReplyBinding((ShapeLinearLayout) rootView, etContent,
                    tvAnonymity, tvCancel);
        }
        // The message joins the fixed prefix with the full resource name, e.g. one ending in
        // id/tv_anonymity when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
