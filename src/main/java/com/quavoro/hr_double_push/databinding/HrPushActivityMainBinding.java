/*
 * Gives typed access to the hr_push_activity_main layout: a title bar, a swipe refresh layout and
 * a recycler view. bind resolves the three in that order under the root. It builds the holder only
 * when all three are present. Every inflate call ends in bind, so a binding never exists with a
 * missing view, and its fields are final.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr_double_push.R;

/**
 * The fair live rooms of the recruiter's company: pull to refresh, paged list.
 */
public final class HrPushActivityMainBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Non-null on every instance, since bind constructs the holder only after this lookup
     * succeeded.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private HrPushActivityMainBinding(LinearLayout rootView, CustomTitleBar titleBar, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the XML root are not applied until the caller
        // attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a given parent only supplies layout params; the
        // root is then added by hand. Passing true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.hr_push_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Suppose refresh_layout is missing. title_bar was found, id holds refresh_layout when the
        // block is left, and the exception reports that name. recycler_view is then never looked
        // up.
        missingId: {
            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException.
            return new HrPushActivityMainBinding((LinearLayout) rootView, titleBar, refreshLayout, recyclerView);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
