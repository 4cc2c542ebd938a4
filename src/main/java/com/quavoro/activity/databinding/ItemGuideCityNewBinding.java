/*
 * Wraps item_guide_city_new, whose root is a single TextView. That view serves as both the root
 * and tvCityName, so bind performs no id lookups.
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

public final class ItemGuideCityNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCityName;

  private ItemGuideCityNewBinding(@NonNull TextView rootView, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideCityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideCityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_city_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideCityNewBinding bind(@NonNull View rootView) {
    // The null check fails fast with the parameter name before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references point to one object. A root that is not a TextView throws ClassCastException
    // here.
    TextView tvCityName = (TextView) rootView;

    return new ItemGuideCityNewBinding((TextView) rootView, tvCityName);
  }
}
