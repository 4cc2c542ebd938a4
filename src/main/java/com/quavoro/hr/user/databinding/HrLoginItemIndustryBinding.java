package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is itself a ShapeTextView, and this binding has no child view fields.
 */
public final class HrLoginItemIndustryBinding implements ViewBinding {
   @NonNull
   public final ShapeTextView rootView;

   public HrLoginItemIndustryBinding(@NonNull ShapeTextView shapeTextView) {
     this.rootView = shapeTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
