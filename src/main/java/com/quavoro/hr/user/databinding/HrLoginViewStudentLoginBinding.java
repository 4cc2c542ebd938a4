package com.quavoro.hr.user.databinding;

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
    * Returns the same object as getRoot, typed as ShapeTextView so callers need no cast.
    */
   @NonNull
   public ShapeTextView getRootTextView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
