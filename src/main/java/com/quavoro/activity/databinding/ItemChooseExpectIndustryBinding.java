/*
 * Binds the item_choose_expect_industry layout, whose FrameLayout root holds an industry-name
 * TextView. inflate creates the view tree without attaching it, optionally adds it to the given
 * parent, and passes it to bind. bind resolves the text view by ID and wraps both views in a
 * holder with final fields.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ItemChooseExpectIndustryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvIndustryName;

  private ItemChooseExpectIndustryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvIndustryName) {
    this.rootView = rootView;
    this.tvIndustryName = tvIndustryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExpectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExpectIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_expect_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExpectIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root for this ID. A null result means
      // the layout lacks it, and the block is left so the exception can name the ID.
      id = R.id.tv_industry_name;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemChooseExpectIndustryBinding((FrameLayout) rootView, tvIndustryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
