/*
 * Wraps the hr_login_item_industry layout, whose root is a single ShapeTextView. inflate loads the
 * layout and bind casts the root with no child lookups. A root that is not a ShapeTextView throws
 * ClassCastException.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginItemIndustryBinding implements ViewBinding {
   @NonNull
   public final ShapeTextView rootView;

   public HrLoginItemIndustryBinding(@NonNull ShapeTextView shapeTextView) {
     this.rootView = shapeTextView;
   }

  @NonNull
  public static HrLoginItemIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginItemIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_item_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginItemIndustryBinding bind(@NonNull View rootView) {
    // The only view is the root itself, so there is no missing-id path.
    return new HrLoginItemIndustryBinding((ShapeTextView) rootView);
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
