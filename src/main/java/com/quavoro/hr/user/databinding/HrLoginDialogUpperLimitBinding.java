/*
 * Wraps the hr_login_dialog_upper_limit layout, a ShapeConstraintLayout with two required text
 * views and an optional divider. bind looks up the divider without checking it, then requires both
 * texts and throws for the first one missing. The divider field can therefore be null even when
 * binding succeeds.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrLoginDialogUpperLimitBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   /**
    * Null when the inflated layout has no divider view; callers must check before using it.
    */
   @Nullable
   public final View divider;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * The divider comes last here although it is looked up first in bind.
    */
   public HrLoginDialogUpperLimitBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
       @Nullable View view) {
     this.rootView = shapeConstraintLayout;
     this.divider = view;
     this.firstText = appCompatTextView;
     this.secondText = appCompatTextView2;
   }

  @NonNull
  public static HrLoginDialogUpperLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogUpperLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_dialog_upper_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogUpperLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // There is no break here: a missing divider leaves it null. The next line overwrites id, so
      // the divider id never appears in an error.
      View divider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new HrLoginDialogUpperLimitBinding((ShapeConstraintLayout) rootView, firstText, secondText, divider);
    }
    // Reached only when first_text or second_text is absent; first_text is named if both are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
