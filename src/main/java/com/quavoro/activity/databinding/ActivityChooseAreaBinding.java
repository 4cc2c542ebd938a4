/*
 * Binds the activity_choose_area layout. inflate creates the layout without a parent, then finds
 * the side bar, list, state layout and title bar in that order. It returns a binding holding all
 * four plus the LinearLayout root; if any one is absent, it throws a NullPointerException carrying
 * that view's resource name.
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
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.ui.choosecity.SideBar;

public final class ActivityChooseAreaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    public ActivityChooseAreaBinding(@NonNull LinearLayout rootView,
                                     @NonNull SideBar sideBar,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull StateFrameLayout stateLayout,
                                     @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.sideBar = sideBar;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays unattached, so the caller must
        // attach getRoot() itself.
        View view = inflater.inflate(R.layout.activity_choose_area, null, false);

        int id;
        missingId:
        {
            // Each id is assigned before its lookup, so the error names the first failure: if
            // side_bar and recycler_view are found but state_layout is not, the thrown message
            // ends with the state_layout resource name.
            id = R.id.side_bar;
            SideBar sideBar = ViewBindings.findChildViewById(view, R.id.side_bar);
            if (sideBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.state_layout;
                    StateFrameLayout stateLayout = ViewBindings.findChildViewById(view, R.id.state_layout);
                    if (stateLayout != null) {
                        id = R.id.title_bar;
                        CustomTitleBar titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                        if (titleBar != null) {
                            // Arguments follow the constructor's order, which matches the lookup
                            // order above.
                            return new ActivityChooseAreaBinding((LinearLayout) view, sideBar,
                                    recyclerView, stateLayout, titleBar);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/name" form of the failing id.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
