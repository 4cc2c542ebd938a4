/*
 * Gives typed access to the private notice fragment layout, whose root is a SwipeRefreshLayout
 * holding a RecyclerView and a StateFrameLayout. inflate creates the tree and delegates to bind.
 * bind finds recycler_view and then state_layout and throws a NullPointerException naming the
 * first one absent. getRoot hands back the swipe refresh root.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class CommunityFragmentPrivateNoticeBinding implements ViewBinding {

    /**
     * The SwipeRefreshLayout at the root of the layout, returned by getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateLayout;

    /**
     * Plain assignment of the three references without checks.
     */
    public CommunityFragmentPrivateNoticeBinding(@NonNull SwipeRefreshLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

  @NonNull
  public static CommunityFragmentPrivateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentPrivateNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView does it when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.community_fragment_private_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentPrivateNoticeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, and id names the view that was not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutFound == null) {
        break missingId;
      }
      // Unlike the letters and posted layouts, the root cast here is to SwipeRefreshLayout, so
      // this binding fails with ClassCastException if the layout's root is a different type.
      return new CommunityFragmentPrivateNoticeBinding((SwipeRefreshLayout) rootView, recyclerViewFound, stateLayoutFound);
    }
    // If both children are missing, only recycler_view is named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
