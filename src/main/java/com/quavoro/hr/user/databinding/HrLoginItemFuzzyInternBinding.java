package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The item's root is the text view itself, so rootView is the only field.
 */
public final class HrLoginItemFuzzyInternBinding implements ViewBinding {
   @NonNull
   public final AppCompatTextView rootView;

   public HrLoginItemFuzzyInternBinding(@NonNull AppCompatTextView appCompatTextView) {
     this.rootView = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
