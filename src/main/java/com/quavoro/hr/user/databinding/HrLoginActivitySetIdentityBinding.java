/*
 * Wraps the hr_login_activity_set_identity layout and exposes its confirm button, icon image, info
 * text and title bar as typed fields. There is only a one-argument inflate and no bind. It
 * inflates with no parent, checks the four children through nested null tests, and then either
 * builds the binding or throws with the name of the view it could not find.
 */
package com.quavoro.hr.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.R;

public final class HrLoginActivitySetIdentityBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   public final AppPrimaryButton confirmButton;

   @NonNull
   public final AppCompatTextView infoText;

   @NonNull
   public final CustomTitleBar titleBar;

   /**
    * Parameters come in the order confirm button, icon image, title bar, info text, which differs
    * from the field order. inflate passes them in this order.
    */
   public HrLoginActivitySetIdentityBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatImageView appCompatImageView,
       @NonNull CustomTitleBar customTitleBar, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = linearLayoutCompat;
     this.confirmButton = appPrimaryButton;
     this.iconImage = appCompatImageView;
     this.titleBar = customTitleBar;
     this.infoText = appCompatTextView;
   }

   /**
    * Returns the same object as getRoot, but typed as LinearLayoutCompat so callers need no cast.
    */
   @NonNull
   public LinearLayoutCompat getRootLayout() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static HrLoginActivitySetIdentityBinding inflate(@NonNull LayoutInflater layoutInflater) {
     // With no parent, the root has no container layout params and is not attached.
     View root = layoutInflater.inflate(R.layout.hr_login_activity_set_identity, null, false);
     // id follows the lookup in progress so the exception below can name the view that was absent.
     int id = R.id.confirmButton;
     AppPrimaryButton confirmButton = (AppPrimaryButton) ViewBindings.findChildViewById(root, R.id.confirmButton);
     if (confirmButton != null) {
       id = R.id.iconImage;
       AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconImage);
       if (iconImage != null) {
         id = R.id.titleBar;
         CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, R.id.titleBar);
         if (titleBar != null) {
           id = R.id.infoText;
           AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.infoText);
           if (infoText != null) {
             // The layout root must be a LinearLayoutCompat, or this cast throws
             // ClassCastException.
             return new HrLoginActivitySetIdentityBinding((LinearLayoutCompat) root, confirmButton, iconImage, titleBar, infoText);
           }
         }
       }
     }
     // Reached when any nested check fails. id still holds the last id tried; for example, it is
     // infoText when the first three views were found.
     throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }
}
