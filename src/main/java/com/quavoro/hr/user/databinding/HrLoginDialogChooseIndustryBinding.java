package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrLoginDialogChooseIndustryBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final RecyclerView industryList;

   /**
    * The first argument becomes the root returned by getRoot, and the RecyclerView becomes
    * industryList.
    */
   public HrLoginDialogChooseIndustryBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull RecyclerView recyclerView) {
     this.rootView = shapeConstraintLayout;
     this.industryList = recyclerView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
