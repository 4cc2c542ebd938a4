/*
 * Gives typed access to the views of the popup_job_area_filter layout: a bottom container, confirm
 * and reset controls, a FilterView and city views, all under a ConstraintLayout root. Both inflate
 * overloads create a new root and pass it to bind. bind resolves seven ids in a fixed order and
 * casts the root. The result is either a complete binding or an exception naming the first missing
 * id.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.job.FilterView;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class PopupJobAreaFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ShapeTextView btConfirm;

  @NonNull
  public final TextView btReset;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final AppCompatTextView tvChooseCity;

  @NonNull
  public final TextView tvCity;

  private PopupJobAreaFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull ShapeTextView btConfirm, @NonNull TextView btReset,
      @NonNull FilterView filterView, @NonNull LinearLayout llCity,
      @NonNull AppCompatTextView tvChooseCity, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btConfirm = btConfirm;
    this.btReset = btReset;
    this.filterView = filterView;
    this.llCity = llCity;
    this.tvChooseCity = tvChooseCity;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJobAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJobAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_job_area_filter, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root rather than on parent, so lookups stay within this layout's own
    // views.
    return bind(root);
  }

  @NonNull
  public static PopupJobAreaFilterBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    missingId: {
      // Checked in this order; for example, with bt_reset and tv_city both absent, the message
      // names bt_reset.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      ShapeTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      TextView btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      AppCompatTextView tvChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for instance
      // when bind is handed some other layout's root.
      return new PopupJobAreaFilterBinding((ConstraintLayout) rootView, bottom, btConfirm, btReset,
          filterView, llCity, tvChooseCity, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
