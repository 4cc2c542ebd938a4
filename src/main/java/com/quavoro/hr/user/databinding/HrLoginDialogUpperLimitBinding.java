package com.quavoro.hr.user.databinding;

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
    * This is the only nullable field here, so check it before use.
    */
   @Nullable
   public final View divider;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * The two text views come before the nullable divider. The first becomes firstText, the second
    * becomes secondText, and the last argument becomes divider.
    */
   public HrLoginDialogUpperLimitBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
       @Nullable View view) {
     this.rootView = shapeConstraintLayout;
     this.divider = view;
     this.firstText = appCompatTextView;
     this.secondText = appCompatTextView2;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
