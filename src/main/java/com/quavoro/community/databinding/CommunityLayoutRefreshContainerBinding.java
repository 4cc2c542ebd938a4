/*
 * Binds a layout whose root is an AppRefreshLayout holding a RecyclerView and a StateFrameLayout
 * state page. bind casts the given view to the refresh layout, then looks up the two required
 * children in order, throwing a NullPointerException naming the first missing id. There is no
 * inflate method, so callers must already hold the inflated view.
 */
package com.quavoro.community.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.community.R;

public final class CommunityLayoutRefreshContainerBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final AppRefreshLayout refreshLayout;

    /**
     * Always the same instance as refreshLayout, because bind passes the root for both.
     */
    public final AppRefreshLayout refreshLayoutRoot;
    public final RecyclerView recyclerView;
    public final StateFrameLayout statePage;

    /**
     * The parameter order differs from the field order: the RecyclerView comes first, then the two
     * refresh layout references.
     */
    public CommunityLayoutRefreshContainerBinding(RecyclerView recyclerView, AppRefreshLayout refreshLayout,
            AppRefreshLayout refreshLayoutRoot, StateFrameLayout statePage) {
        this.refreshLayout = refreshLayout;
        this.refreshLayoutRoot = refreshLayoutRoot;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
    }

    @Override
    
    public View getRoot() {
        return refreshLayout;
    }

    public static CommunityLayoutRefreshContainerBinding bind(View rootView) {
        int id;
missingId: {
            // The cast happens before any lookup, so a root of another type throws a
            // ClassCastException rather than the missing-view exception.
            AppRefreshLayout refreshLayout = (AppRefreshLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.state_page;
            StateFrameLayout statePage = ViewBindings.findChildViewById(rootView, id);
            if (statePage == null) {
                break missingId;
            }

            return new CommunityLayoutRefreshContainerBinding(recyclerView, refreshLayout, refreshLayout,
                    statePage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
