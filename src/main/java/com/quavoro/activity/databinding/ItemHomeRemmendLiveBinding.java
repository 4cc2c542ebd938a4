/*
 * Gives typed access to the item_home_remmend_live layout: a FrameLayout root with a live tag, a
 * logo background layout, a preview image, and status and title text. inflate builds the tree and
 * passes the root to bind. bind resolves the five children by ID in a fixed order and throws on
 * the first one that is absent.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.widge.LiveTagView;

/**
 * ShapeTextView and ShapeLinearLayout here come from com.quavoro.shape.widget. That
 * ShapeTextView is not the baselibrary one used by other bindings in this package.
 */
public final class ItemHomeRemmendLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveTagView liveTagView;

  @NonNull
  public final ShapeLinearLayout logoBgLayout;

  @NonNull
  public final ImageFilterView tvPreview;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemHomeRemmendLiveBinding(@NonNull FrameLayout rootView,
      @NonNull LiveTagView liveTagView, @NonNull ShapeLinearLayout logoBgLayout,
      @NonNull ImageFilterView tvPreview, @NonNull TextView tvStatus,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.liveTagView = liveTagView;
    this.logoBgLayout = logoBgLayout;
    this.tvPreview = tvPreview;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRemmendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRemmendLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_remmend_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRemmendLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run live_tag_view, logo_bg_layout, tv_preview, tv_status, then tv_title. id is set
    // before each, so the exception names the first absent one: tv_preview, for example, even if
    // tv_title is also missing.
    missingId: {
      id = R.id.live_tag_view;
      // findChildViewById is generic and its result is cast to the local's type, so a view with
      // this ID but another class throws ClassCastException instead of taking the break path.
      LiveTagView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.logo_bg_layout;
      ShapeLinearLayout logoBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoBgLayout == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      ImageFilterView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after every child is found, so a missing child
      // is reported before a wrong root type would be.
      return new ItemHomeRemmendLiveBinding((FrameLayout) rootView, liveTagView, logoBgLayout,
          tvPreview, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
