package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogRegitserSuccessBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final ShapeTextView actionText;

   @NonNull
   public final AppPrimaryButton confirmButton;

   @NonNull
   public final AppCompatTextView messageText;

   /**
    * Argument order differs from field order: the button comes second and the message text third.
    * The trailing ShapeTextView becomes actionText.
    */
   public HrLoginDialogRegitserSuccessBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView,
       @NonNull ShapeTextView shapeTextView) {
     this.rootView = shapeConstraintLayout;
     this.actionText = shapeTextView;
     this.confirmButton = appPrimaryButton;
     this.messageText = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
