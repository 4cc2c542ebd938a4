/*
 * Wraps the hr_login_item_fuzzy_intern layout, whose root is itself an AppCompatTextView with no
 * child views to find. Both inflate overloads end in bind. bind only casts the root, so no
 * missing-view error can occur, but a root of another type throws ClassCastException.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class HrLoginItemFuzzyInternBinding implements ViewBinding {
   @NonNull
   public final AppCompatTextView rootView;

   public HrLoginItemFuzzyInternBinding(@NonNull AppCompatTextView appCompatTextView) {
     this.rootView = appCompatTextView;
   }

  @NonNull
  public static HrLoginItemFuzzyInternBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginItemFuzzyInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hr_login_item_fuzzy_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginItemFuzzyInternBinding bind(@NonNull View rootView) {
    // There are no child lookups; the root view is the only view this binding holds.
    return new HrLoginItemFuzzyInternBinding((AppCompatTextView) rootView);
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
