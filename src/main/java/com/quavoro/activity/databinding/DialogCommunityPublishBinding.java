/*
 * Binds the dialog_community_publish layout, whose root is a ShapeLinearLayout, to three
 * LinearLayout fields. The inflate overloads build the tree and pass it to bind, which resolves
 * ll_help, ll_publish and ll_share in that order and constructs the binding only when all three
 * exist.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class DialogCommunityPublishBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout because bind casts the root to it; a different root type fails
     * with ClassCastException.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout llHelp;

    @NonNull
    public final LinearLayout llPublish;

    @NonNull
    public final LinearLayout llShare;

    private DialogCommunityPublishBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout llHelp, @NonNull LinearLayout llPublish,
            @NonNull LinearLayout llShare) {
        this.rootView = rootView;
        this.llHelp = llHelp;
        this.llPublish = llPublish;
        this.llShare = llShare;
    }

    /**
     * Exposes the root with its ShapeLinearLayout type so callers can use it without a cast.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommunityPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and the attach branch is never
        // taken.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommunityPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than parent; parent,
        // when present, only supplies layout params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_community_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommunityPublishBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.ll_help;
            LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.ll_publish;
            LinearLayout llPublish = ViewBindings.findChildViewById(rootView, id);
            if (llPublish == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means none of the three ids broke out.
            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            return new DialogCommunityPublishBinding((ShapeLinearLayout) rootView, llHelp, llPublish,
                    llShare);
        }
        // Only reached through a break, since the block ends in a return; id still names the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
