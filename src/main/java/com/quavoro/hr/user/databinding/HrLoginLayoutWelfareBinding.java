package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class HrLoginLayoutWelfareBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatTextView welfareText;

   /**
    * Arguments map in order to rootView and welfareText. Both must be non-null and are kept as
    * final fields.
    */
   public HrLoginLayoutWelfareBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = linearLayoutCompat;
     this.welfareText = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
