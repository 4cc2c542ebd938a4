/*
 * Holds typed references to the views of the activity_campus_position layout. inflate builds the
 * layout with no parent and checks the required children one by one. It then either returns a
 * binding around the LinearLayout root or throws a NullPointerException that names the first
 * missing child.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityCampusPositionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    public ActivityCampusPositionBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull AppRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCampusPositionBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_campus_position, null, false);

        int id;
        missingId:
        {
            // id is set before each lookup, so when a check fails and control falls out of the
            // block, id names the view being sought; e.g. a missing positionRecyclerView leaves id
            // = R.id.positionRecyclerView for the message.
            id = R.id.refreshLayout;
            AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.positionRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.positionRecyclerView);
                if (recyclerView != null) {
                    id = R.id.titleBar;
                    // The title bar must be present for binding to succeed, but it is not passed
                    // to the constructor.
                    CustomTitleBar titleBar = ViewBindings.findChildViewById(view, R.id.titleBar);
                    if (titleBar != null) {
                        // The root is cast to LinearLayout, so a layout with any other root type
                        // fails here with ClassCastException.
                        return new ActivityCampusPositionBinding((LinearLayout) view,
                                recyclerView, refreshLayout);
                    }
                }
            }
        }
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
