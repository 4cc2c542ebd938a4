package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogContentInputBinding implements ViewBinding {
   /**
    * The root is typed as plain View, so callers must cast it before using any layout-specific
    * methods.
    */
   @NonNull
   public final View rootView;

   @NonNull
   public final ShapeTextView confirmButton;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ShapeEditText inputEdit;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Unlike every other field here, this one may be null and must be checked before use.
    */
   @Nullable
   public final View topDivider;

   /**
    * The ConstraintLayout is the fourth argument and the nullable divider is the fifth, both
    * coming after the ShapeEditText.
    */
   public HrLoginDialogContentInputBinding(@NonNull View view, @NonNull ShapeTextView shapeTextView,
       @NonNull ShapeEditText shapeEditText, @NonNull ConstraintLayout constraintLayout,
       @Nullable View view2, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = view;
     this.topDivider = view2;
     this.confirmButton = shapeTextView;
     this.inputEdit = shapeEditText;
     this.contentLayout = constraintLayout;
     this.titleText = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
