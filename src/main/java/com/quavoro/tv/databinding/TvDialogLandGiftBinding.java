/*
 * Gives typed access to a ConstraintLayout-rooted layout holding four LinearLayouts, view0 through
 * view3. inflate builds the tree from R.layout.tv_dialog_land_gift and passes the root to bind.
 * bind looks the four up by id in numeric order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TvDialogLandGiftBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout view0;

  public final LinearLayout view1;

  public final LinearLayout view2;

  public final LinearLayout view3;

  /**
   * All four LinearLayout parameters share a type, so the constructor relies on argument order
   * alone. Passing view2 where view1 is expected compiles but swaps the fields.
   */
  public TvDialogLandGiftBinding(ConstraintLayout rootView, LinearLayout view0,
      LinearLayout view1, LinearLayout view2, LinearLayout view3) {
    this.rootView = rootView;
    this.view0 = view0;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public static TvDialogLandGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLandGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets parent shape the root's layout params. Attaching happens below only
    // for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_dialog_land_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so an exception leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static TvDialogLandGiftBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set. If view1 and view3 are both absent, the
    // message names view1, because the ids are checked 0, 1, 2, 3.
    missingId: {
      id = R.id.view0;
      LinearLayout view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TvDialogLandGiftBinding((ConstraintLayout) rootView, view0, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
