package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginAuthCodeInputView;

public final class HrLoginActivityVerifyCodeBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final HrLoginAuthCodeInputView codeInput;

   @NonNull
   public final LinearLayoutCompat codeLayout;

   @NonNull
   public final AppCompatTextView phoneText;

   @NonNull
   public final AppCompatTextView resendText;

   @NonNull
   public final AppCompatTextView submitText;

   @NonNull
   public final CustomTitleBar titleBar;

   @NonNull
   public final AppCompatTextView tipText;

   /**
    * Two LinearLayoutCompat arguments come first: the first becomes rootView and the second
    * becomes codeLayout. The four AppCompatTextViews map in order to phoneText, resendText,
    * submitText and tipText. The code input comes last.
    */
   public HrLoginActivityVerifyCodeBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull CustomTitleBar customTitleBar,
       @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
       @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4,
       @NonNull HrLoginAuthCodeInputView hrLoginAuthCodeInputView) {
     this.rootView = linearLayoutCompat;
     this.codeInput = hrLoginAuthCodeInputView;
     this.codeLayout = linearLayoutCompat2;
     this.phoneText = appCompatTextView;
     this.resendText = appCompatTextView2;
     this.submitText = appCompatTextView3;
     this.tipText = appCompatTextView4;
     this.titleBar = customTitleBar;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
