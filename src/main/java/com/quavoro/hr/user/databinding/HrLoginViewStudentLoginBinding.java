/*
 * Wraps the hr_login_view_student_login layout, whose root is a single ShapeTextView. bind casts
 * the root with no child lookups. getRootTextView and getRoot return the same object, typed
 * differently.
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

public final class HrLoginViewStudentLoginBinding implements ViewBinding {
   @NonNull
   public final ShapeTextView rootView;

   public HrLoginViewStudentLoginBinding(@NonNull ShapeTextView shapeTextView) {
     this.rootView = shapeTextView;
   }

   /**
    * Same object as getRoot, typed as ShapeTextView so callers need no cast.
    */
   @NonNull
   public ShapeTextView getRootTextView() {
     return rootView;
   }

  @NonNull
  public static HrLoginViewStudentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginViewStudentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hr_login_view_student_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginViewStudentLoginBinding bind(@NonNull View rootView) {
    // The only view is the root; a root of another type throws ClassCastException.
    return new HrLoginViewStudentLoginBinding((ShapeTextView) rootView);
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
