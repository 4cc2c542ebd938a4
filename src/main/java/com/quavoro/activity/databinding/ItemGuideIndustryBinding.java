/*
 * Binds the item_guide_industry layout, whose root view is itself the only TextView, so the
 * binding holds two references to one object. inflate creates the view detached, adds it to parent
 * when asked, and then calls bind.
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

public final class ItemGuideIndustryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCityName;

  private ItemGuideIndustryBinding(@NonNull TextView rootView, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideIndustryBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. The only checks are this explicit null
    // test and the cast below, which throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvCityName = (TextView) rootView;

    return new ItemGuideIndustryBinding((TextView) rootView, tvCityName);
  }
}
