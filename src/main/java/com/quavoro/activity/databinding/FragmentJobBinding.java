/*
 * Binds the fragment_job layout. inflate builds the hierarchy and hands it to bind, which looks up
 * six required children by id and stores them next to the ConstraintLayout root. The lookups run
 * in a fixed order inside a labelled block. The first id not found ends the block and becomes a
 * NullPointerException naming that resource, so a binding is only built when every field is set.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class FragmentJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFloatAd;

  @NonNull
  public final ImageView ivCloseFloatAd;

  @NonNull
  public final ImageView ivFloatAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView refreshTips;

  private FragmentJobBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flFloatAd,
      @NonNull ImageView ivCloseFloatAd, @NonNull ImageView ivFloatAd,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShapeTextView refreshTips) {
    this.rootView = rootView;
    this.flFloatAd = flFloatAd;
    this.ivCloseFloatAd = ivCloseFloatAd;
    this.ivFloatAd = ivFloatAd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshTips = refreshTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches the root only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if fl_float_ad and iv_close_float_ad are found but iv_float_ad is not, id holds
    // R.id.iv_float_ad at the break, and recycler_view, refresh_layout and refresh_tips are never
    // looked up.
    missingId: {
      id = R.id.fl_float_ad;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id, which is what triggers the break.
      FrameLayout flFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (flFloatAd == null) {
        break missingId;
      }

      id = R.id.iv_close_float_ad;
      ImageView ivCloseFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFloatAd == null) {
        break missingId;
      }

      id = R.id.iv_float_ad;
      ImageView ivFloatAd = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatAd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_tips;
      ShapeTextView refreshTips = ViewBindings.findChildViewById(rootView, id);
      if (refreshTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentJobBinding((ConstraintLayout) rootView, flFloatAd, ivCloseFloatAd,
          ivFloatAd, recyclerView, refreshLayout, refreshTips);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
