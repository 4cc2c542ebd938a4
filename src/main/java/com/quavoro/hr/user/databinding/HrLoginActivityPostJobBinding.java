package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Fields are final and set only by the constructor, so a binding cannot be pointed at other views
 * after it is built.
 */
public final class HrLoginActivityPostJobBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ShapeTextView firstButton;

   @NonNull
   public final HrLoginTitleContentNextView firstItem;

   @NonNull
   public final ShapeTextView secondButton;

   @NonNull
   public final HrLoginTitleContentNextView secondItem;

   @NonNull
   public final ShapeTextView thirdButton;

   @NonNull
   public final HrLoginTitleContentNextView thirdItem;

   @NonNull
   public final AppCompatTextView lastText;

   @NonNull
   public final CustomTitleBar titleBar;

   @NonNull
   public final AppCompatTextView textView;

   /**
    * Arguments are positional and not in field order. The second argument becomes lastText and the
    * last becomes textView. The three ShapeTextViews map in turn to firstButton, secondButton and
    * thirdButton, and the three item views to firstItem, secondItem and thirdItem.
    */
   public HrLoginActivityPostJobBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppCompatTextView appCompatTextView, @NonNull ShapeTextView shapeTextView,
       @NonNull ShapeTextView shapeTextView2, @NonNull ShapeTextView shapeTextView3,
       @NonNull HrLoginTitleContentNextView gradientTextView, @NonNull HrLoginTitleContentNextView gradientTextView2,
       @NonNull HrLoginTitleContentNextView gradientTextView3, @NonNull CustomTitleBar customTitleBar,
       @NonNull AppCompatTextView appCompatTextView2) {
     this.rootView = linearLayoutCompat;
     this.firstButton = shapeTextView;
     this.firstItem = gradientTextView;
     this.secondButton = shapeTextView2;
     this.secondItem = gradientTextView2;
     this.thirdButton = shapeTextView3;
     this.thirdItem = gradientTextView3;
     this.lastText = appCompatTextView;
     this.titleBar = customTitleBar;
     this.textView = appCompatTextView2;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
