/*
 * Gives typed access to job_fragment_company_intern_position: a LinearLayout root with two inner
 * LinearLayouts, two ImageViews, a SwipeRefreshLayout, a RecyclerView, a StateFrameLayout and two
 * TextViews. The inflate overloads create the view tree and pass it to bind, which resolves nine
 * ids one after another. The constructor only stores what it is given, so an instance from bind
 * has every field set, while a direct constructor call depends on its caller for that.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class JobFragmentCompanyInternPositionBinding implements ViewBinding {

    /**
     * This is the root. bind takes it by casting rootView, so it is the only field not found by
     * id.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyInternPositionBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout firstLayout, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout statePage,
            @NonNull LinearLayout secondLayout, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayout stored in rootLayout, so adding it to a container attaches
        // the whole bound tree.
        return rootLayout;
    }

  @NonNull
  public static JobFragmentCompanyInternPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from the inflater, and layout_* attributes on
    // the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentCompanyInternPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the parent only shapes the root's LayoutParams. Adding the
    // view is left to the branch below.
    View root = inflater.inflate(R.layout.job_fragment_company_intern_position, parent, false);
    // When true, parent must be non-null. When false, the caller has to add getRoot() to a
    // hierarchy itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCompanyInternPositionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if refresh_layout is absent, the first three lookups succeed and id becomes
    // R.id.refresh_layout. The break then skips the remaining five lookups and the return, so the
    // message names refresh_layout.
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Each lookup starts again from rootView and matches any view below it, so recycler_view may
      // sit inside refresh_layout or another nested layout without changing this code.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.state_page;
      StateFrameLayout statePage = ViewBindings.findChildViewById(rootView, id);
      if (statePage == null) {
        break missingId;
      }
      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter order. Two views of the same
      // type, such as firstLayout and secondLayout, would still compile if swapped, but would end
      // up in each other's fields.
      return new JobFragmentCompanyInternPositionBinding((LinearLayout) rootView, firstLayout, firstImage, secondImage, refreshLayout, recyclerView, statePage, secondLayout, firstText, secondText);
    }
    // The int id is turned back into its resource name so the message reads as package:id/entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
