/*
 * Inflates the tv_view_sxh_reserve_done layout and binds its ConstraintLayout root and the pay
 * button. Both inflate overloads delegate to bind, which requires a child with id pay and
 * otherwise throws a NullPointerException naming that id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvViewSxhReserveDoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppPrimaryButton pay;

  /**
   * Only rootView and pay are stored; the hotPosition binding and the status view are accepted but
   * not kept, and bind passes null for both.
   */
  public TvViewSxhReserveDoneBinding(ConstraintLayout rootView,
      TvViewSxhHotPositionBinding hotPosition, AppPrimaryButton pay,
      ShapeTextView status) {
    this.rootView = rootView;
    this.pay = pay;
  }

  @NonNull
  public static TvViewSxhReserveDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSxhReserveDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_view_sxh_reserve_done, parent, false);
    // The view was inflated with attachToRoot false, so this addView is its only attach; a null
    // parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSxhReserveDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay;
      AppPrimaryButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      return new TvViewSxhReserveDoneBinding((ConstraintLayout) rootView, null, pay, null);
    }
    // Only the break above leads here, so id is always R.id.pay at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
