/*
 * Binds the item_campus_rescruitment_city_title layout, whose root TextView doubles as the title
 * field, through the same inflate-then-bind path used by the other single-view bindings.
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

public final class ItemCampusRescruitmentCityTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemCampusRescruitmentCityTitleBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusRescruitmentCityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root gets no layout params from a container
    // and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusRescruitmentCityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus_rescruitment_city_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusRescruitmentCityTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and rootView hold the same TextView, so a change made through one is visible through
    // getRoot as well.
    TextView title = (TextView) rootView;

    return new ItemCampusRescruitmentCityTitleBinding((TextView) rootView, title);
  }
}
