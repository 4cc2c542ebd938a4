package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrLoginDialogGoToPcBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final AppPrimaryButton goButton;

   /**
    * The root returned by getRoot is a ShapeConstraintLayout, and goButton is the only other view
    * this binding exposes.
    */
   public HrLoginDialogGoToPcBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton) {
     this.rootView = shapeConstraintLayout;
     this.goButton = appPrimaryButton;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
