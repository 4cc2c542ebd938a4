/*
 * Binds the item_campus_rescritment_seletor_tv layout, a lone TextView, so that rvItemCityTv and
 * the root are the same view; both inflate overloads lead into bind.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemCampusRescritmentSeletorTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rvItemCityTv;

  private ItemCampusRescritmentSeletorTvBinding(@NonNull TextView rootView,
      @NonNull TextView rvItemCityTv) {
    this.rootView = rootView;
    this.rvItemCityTv = rvItemCityTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusRescritmentSeletorTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusRescritmentSeletorTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus_rescritment_seletor_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusRescritmentSeletorTvBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null
    // argument into a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the layout root is itself the text view; a root of any
    // other class fails this cast with ClassCastException.
    TextView rvItemCityTv = (TextView) rootView;

    return new ItemCampusRescritmentSeletorTvBinding((TextView) rootView, rvItemCityTv);
  }
}
