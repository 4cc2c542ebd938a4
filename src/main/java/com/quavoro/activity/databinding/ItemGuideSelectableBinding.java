/*
 * Wraps item_guide_selectable, a layout made of one TextView that is exposed as both the root and
 * tvCityName. bind only casts the given root and does no child lookups.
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

public final class ItemGuideSelectableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCityName;

  private ItemGuideSelectableBinding(@NonNull TextView rootView, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSelectableBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the parameter, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCityName and rootView are the same object. A non-TextView root throws ClassCastException.
    TextView tvCityName = (TextView) rootView;

    return new ItemGuideSelectableBinding((TextView) rootView, tvCityName);
  }
}
