/*
 * Implements ViewBinding with no view fields; getRoot returns null.
 */
package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HrLoginDialogFaceTipsBinding implements ViewBinding {
   @Override
   public View getRoot() {
     return null;
   }
}
