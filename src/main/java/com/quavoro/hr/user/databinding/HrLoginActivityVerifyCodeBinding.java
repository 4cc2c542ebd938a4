/*
 * Wraps the hr_login_activity_verify_code layout. It exposes the code input view, the layout that
 * holds it, the title bar and four text views: phone, resend, submit and tip. Both inflate
 * overloads end in bind. bind checks seven children in order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    * Parameters are positional and four of them are AppCompatTextView. bind must pass phone,
    * resend, submit and tip in exactly this order, or the text fields would point at the wrong
    * views without any error.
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

  @NonNull
  public static HrLoginActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so layout params can come from parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hr_login_activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, so id always names the lookup that failed.
    missingId: {
      id = R.id.code_input;
      HrLoginAuthCodeInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_layout;
      // codeLayout has the same type as the root, but it is looked up as a child, so it is a
      // different view from rootView.
      LinearLayoutCompat codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.resend_text;
      AppCompatTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new HrLoginActivityVerifyCodeBinding((LinearLayoutCompat) rootView, codeLayout, titleBar, phoneText, resendText, submitText, tipText, codeInput);
    }
    // If code_input is absent, the lookup stops there and the message names code_input, even when
    // other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
