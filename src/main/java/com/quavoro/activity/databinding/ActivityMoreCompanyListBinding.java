/*
 * Binds the views of the activity_more_company_list layout to final fields through the same
 * inflate-then-bind path. inflate builds the tree and hands its root to bind, which finds six
 * children by id in order and throws at the first one missing. The header found under
 * include_tool_bar is not stored as a view but wrapped in a LayoutHeaderFilterBinding, and its own
 * children are reached through that nested binding. The layout root must be a LinearLayout, as
 * bind casts it to that type.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityMoreCompanyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding built from the include_tool_bar view, not that view itself.
     */
    @NonNull
    public final LayoutHeaderFilterBinding includeToolBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvEmptyList;

    private ActivityMoreCompanyListBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutHeaderFilterBinding includeToolBar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
            @NonNull NestedScrollView scrollView, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvEmptyList) {
        this.rootView = rootView;
        this.includeToolBar = includeToolBar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvEmptyList = tvEmptyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreCompanyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always gets the layout's own root; when
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_more_company_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreCompanyListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.include_tool_bar;
            View includeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolBar == null) {
                break missingId;
            }
            // The header is wrapped as soon as it is found, before the remaining lookups, and that
            // bind call is given the header view rather than rootView, so the field receives the
            // nested binding instead of the raw view.
            LayoutHeaderFilterBinding binding_includeToolBar = LayoutHeaderFilterBinding.bind(includeToolBar);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_empty_list;
            TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here even after all lookups have passed.
            return new ActivityMoreCompanyListBinding((LinearLayout) rootView,
                    binding_includeToolBar, refreshLayout, rvList, scrollView, titleBar,
                    tvEmptyList);
        }
        // Reached only through a break; id still holds the first resource not found, and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
