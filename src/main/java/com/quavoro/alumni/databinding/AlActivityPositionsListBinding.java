/*
 * Binds the positions-list layout's nine required child views under a LinearLayout root, including
 * a list, a refresh container, a state container and four text views. inflate loads the layout and
 * hands the root to bind. bind looks the ids up in the order the fields are declared and throws a
 * NullPointerException naming the first one not found.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.widge.DrawableCenterTextView;
import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class AlActivityPositionsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final StateFrameLayout stateLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * The four DrawableCenterTextView fields differ only by the ids first_text_view to
     * fourth_text_view that they are found under.
     */
    @NonNull
    public final DrawableCenterTextView firstTextView;

    @NonNull
    public final DrawableCenterTextView secondTextView;

    @NonNull
    public final DrawableCenterTextView thirdTextView;

    @NonNull
    public final DrawableCenterTextView fourthTextView;

    public AlActivityPositionsListBinding(LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, AppRefreshLayout appRefreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, DrawableCenterTextView drawableCenterTextView, DrawableCenterTextView drawableCenterTextView2, DrawableCenterTextView drawableCenterTextView3, DrawableCenterTextView drawableCenterTextView4) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.recyclerView = recyclerView;
        this.refreshLayout = appRefreshLayout;
        this.stateLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.firstTextView = drawableCenterTextView;
        this.secondTextView = drawableCenterTextView2;
        this.thirdTextView = drawableCenterTextView3;
        this.fourthTextView = drawableCenterTextView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlActivityPositionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlActivityPositionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the inflater returns the layout
    // root that bind expects; attaching happens by hand next.
    View root = inflater.inflate(R.layout.al_activity_positions_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlActivityPositionsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, with both the refresh layout and the title bar
    // absent, id was last set to refresh_layout and that name is reported.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutV == null) {
        break missingId;
      }
      id = R.id.state_layout;
      StateFrameLayout stateLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutV == null) {
        break missingId;
      }
      id = R.id.title_bar;
      CustomTitleBar titleBarV = ViewBindings.findChildViewById(rootView, id);
      if (titleBarV == null) {
        break missingId;
      }
      // The four text views are checked first to fourth, after the title bar, so their ids are
      // reported only when every earlier view exists.
      id = R.id.first_text_view;
      DrawableCenterTextView firstTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextViewV == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      DrawableCenterTextView secondTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextViewV == null) {
        break missingId;
      }
      id = R.id.third_text_view;
      DrawableCenterTextView thirdTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextViewV == null) {
        break missingId;
      }
      id = R.id.fourth_text_view;
      DrawableCenterTextView fourthTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextViewV == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout and also stored as the binding's root.
      return new AlActivityPositionsListBinding((LinearLayout) rootView, contentLayoutV, recyclerViewV, refreshLayoutV, stateLayoutV, titleBarV, firstTextViewV, secondTextViewV, thirdTextViewV, fourthTextViewV);
    }
    // Reached only through break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
