package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class HrLoginDialogCreateCompanyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppPrimaryButton createButton;

   @NonNull
   public final AppCompatTextView messageText;

   /**
    * Arguments map in order to rootView, createButton and messageText. None may be null, and all
    * are kept as final fields.
    */
   public HrLoginDialogCreateCompanyBinding(@NonNull ConstraintLayout constraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = constraintLayout;
     this.createButton = appPrimaryButton;
     this.messageText = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
