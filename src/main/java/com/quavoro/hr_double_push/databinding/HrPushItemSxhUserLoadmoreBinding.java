/*
 * Binds the LinearLayout root of hr_push_item_sxh_user_loadmore to a ProgressBar held as
 * loadingView and a hintText TextView. inflate builds the tree and passes it to bind, which finds
 * loading_view and then hint_text among the root's children and throws a NullPointerException
 * naming the first one absent.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * The recent viewers sheet's load-more footer.
 */
public final class HrPushItemSxhUserLoadmoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView hintText;

    private HrPushItemSxhUserLoadmoreBinding(LinearLayout rootView, ProgressBar loadingView, TextView hintText) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushItemSxhUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushItemSxhUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The footer is inflated unattached so bind works on the footer's root; parent, when
        // given, only decides the type of its layout params.
        View root = inflater.inflate(R.layout.hr_push_item_sxh_user_loadmore, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushItemSxhUserLoadmoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // loading_view is checked first, so when both views are missing, the error names
            // loading_view.
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Built only after both lookups succeed; a root of another class throws
            // ClassCastException on the cast.
            return new HrPushItemSxhUserLoadmoreBinding((LinearLayout) rootView, loadingView, hintText);
        }
        // id holds the lookup that failed, turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
