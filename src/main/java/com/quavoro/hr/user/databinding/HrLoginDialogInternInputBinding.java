package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogInternInputBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ShapeTextView cancelButton;

   @NonNull
   public final ShapeEditText inputEdit;

   @NonNull
   public final RecyclerView internList;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Arguments map in order to rootView, cancelButton, inputEdit, internList and titleText,
    * matching the field order. Positional callers must keep this sequence.
    */
   public HrLoginDialogInternInputBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull ShapeTextView shapeTextView, @NonNull ShapeEditText shapeEditText,
       @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = linearLayoutCompat;
     this.cancelButton = shapeTextView;
     this.inputEdit = shapeEditText;
     this.internList = recyclerView;
     this.titleText = appCompatTextView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
