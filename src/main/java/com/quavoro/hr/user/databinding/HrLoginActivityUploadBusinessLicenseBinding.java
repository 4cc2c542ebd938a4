package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * All ten fields are final, must be non-null, and are set only by the constructor.
 */
public final class HrLoginActivityUploadBusinessLicenseBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ShapeTextView nextText;

   @NonNull
   public final HrLoginTitleContentNextView companyItem;

   @NonNull
   public final Group firstGroup;

   @NonNull
   public final AppCompatTextView hintText;

   @NonNull
   public final RatioImageView licenseImage;

   @NonNull
   public final HrLoginTitleContentNextView nameItem;

   @NonNull
   public final Group secondGroup;

   @NonNull
   public final AppPrimaryButton submitButton;

   @NonNull
   public final CustomTitleBar titleBar;

   /**
    * Positional arguments differ from field order. The first HrLoginTitleContentNextView becomes
    * companyItem and the second becomes nameItem. The first Group becomes firstGroup. The trailing
    * AppCompatTextView becomes hintText and the trailing ShapeTextView becomes nextText.
    */
   public HrLoginActivityUploadBusinessLicenseBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull HrLoginTitleContentNextView gradientTextView,
       @NonNull HrLoginTitleContentNextView gradientTextView2, @NonNull Group group,
       @NonNull Group group2, @NonNull RatioImageView ratioImageView,
       @NonNull CustomTitleBar customTitleBar, @NonNull AppCompatTextView appCompatTextView,
       @NonNull ShapeTextView shapeTextView) {
     this.rootView = linearLayoutCompat;
     this.nextText = shapeTextView;
     this.companyItem = gradientTextView;
     this.firstGroup = group;
     this.hintText = appCompatTextView;
     this.licenseImage = ratioImageView;
     this.nameItem = gradientTextView2;
     this.secondGroup = group2;
     this.submitButton = appPrimaryButton;
     this.titleBar = customTitleBar;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
