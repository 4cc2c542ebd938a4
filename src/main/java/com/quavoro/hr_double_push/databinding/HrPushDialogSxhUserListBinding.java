/*
 * Holds the LinearLayout root of hr_push_dialog_sxh_user_list together with its RecyclerView, so
 * callers reach the list through a field instead of a lookup. Either inflate overload builds the
 * tree and hands it to bind, which finds the RecyclerView or throws a NullPointerException naming
 * the id; getRoot gives the tree back to whoever shows it.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * The recent viewers sheet of the live.
 */
public final class HrPushDialogSxhUserListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private HrPushDialogSxhUserListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushDialogSxhUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushDialogSxhUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the root gets layout params from parent but is
        // added only by the explicit addView below, and bind receives the layout's own root rather
        // than parent.
        View root = inflater.inflate(R.layout.hr_push_dialog_sxh_user_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the one-argument inflate
            // passes null with false and never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushDialogSxhUserListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new HrPushDialogSxhUserListBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
