/*
 * Binds the layout that wraps the web view screen. bind resolves four required children by id, and
 * the one under i_super_container is itself bound with ActivityWebviewBinding, so the inner
 * screen's views are reached through iSuperContainer. inflate builds the tree from
 * R.layout.activity_webview_sxh, attaches it on request, then calls bind; any missing view ends in
 * an exception naming its id.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeFrameLayout;

public final class ActivityWebviewSxhBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included web view screen; its own root, not this class's, must be a
   * LinearLayout.
   */
  @NonNull
  public final ActivityWebviewBinding iSuperContainer;

  @NonNull
  public final ShapeFrameLayout sflContainer;

  @NonNull
  public final View vDialogBg;

  @NonNull
  public final ImageView vMask;

  private ActivityWebviewSxhBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityWebviewBinding iSuperContainer, @NonNull ShapeFrameLayout sflContainer,
      @NonNull View vDialogBg, @NonNull ImageView vMask) {
    this.rootView = rootView;
    this.iSuperContainer = iSuperContainer;
    this.sflContainer = sflContainer;
    this.vDialogBg = vDialogBg;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewSxhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSxhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attachment happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_sxh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSxhBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.i_super_container;
      View iSuperContainer = ViewBindings.findChildViewById(rootView, id);
      if (iSuperContainer == null) {
        break missingId;
      }
      // Inner views are checked here, before sfl_container and the rest, so an inner failure
      // reports an inner id such as web_container.
      ActivityWebviewBinding binding_iSuperContainer = ActivityWebviewBinding.bind(iSuperContainer);

      id = R.id.sfl_container;
      ShapeFrameLayout sflContainer = ViewBindings.findChildViewById(rootView, id);
      if (sflContainer == null) {
        break missingId;
      }

      id = R.id.v_dialog_bg;
      View vDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (vDialogBg == null) {
        break missingId;
      }

      id = R.id.v_mask;
      ImageView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ActivityWebviewSxhBinding((CoordinatorLayout) rootView, binding_iSuperContainer,
          sflContainer, vDialogBg, vMask);
    }
    // Reached only by break; id names the lookup that returned null, for example v_mask if every
    // earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
