/*
 * Inflates or wraps the activity_attachment_resume layout and holds its LinearLayout root together
 * with a ShapeTextView, a RecyclerView, a StateFrameLayout and a CustomTitleBar. Both inflate
 * overloads pass the new root to bind. bind checks the four ids in declaration order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.shapeView.ShapeTextView;

public final class ActivityAttachmentResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btUpload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private: bind is the only caller, and it passes views that are already known to be non-null.
   */
  private ActivityAttachmentResumeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btUpload, @NonNull RecyclerView rvList,
      @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.btUpload = btUpload;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns the root with its concrete LinearLayout type, as the ViewBinding contract allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because inflating with attach set to true would make the
    // inflater return the parent instead of this root.
    View root = inflater.inflate(R.layout.activity_attachment_resume, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentResumeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, with id still holding the value that
    // was not found.
    missingId: {
      id = R.id.bt_upload;
      ShapeTextView btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The found view is cast to RecyclerView through the generic return, so a different view
      // class under rv_list throws ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAttachmentResumeBinding((LinearLayout) rootView, btUpload, rvList,
          stateLayout, titleBar);
    }
    // Converts the failing id into its resource name so the exception text identifies the view,
    // for example state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
