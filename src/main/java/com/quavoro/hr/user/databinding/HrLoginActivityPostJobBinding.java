/*
 * Wraps the hr_login_activity_post_job layout so its title bar, three item rows, three buttons and
 * two text views can be used as typed fields. Both inflate overloads load the layout and pass the
 * root to bind. bind finds each required child by id and throws if one is absent; otherwise it
 * passes them all to the constructor, and getRoot returns that root. All fields are final and set
 * once, so an instance keeps the views found at bind time.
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
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Every field is non-null once an instance exists, because bind throws before calling the
 * constructor if any lookup fails.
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
    * Parameters are positional and several share a type, so the argument order in bind must match
    * this list exactly. A swap would compile but bind the wrong views; note that lastText comes
    * second here even though it is assigned after the item rows.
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

  @NonNull
  public static HrLoginActivityPostJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityPostJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while this method
    // decides about attaching. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.hr_login_activity_post_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityPostJobBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that when a lookup fails and the block is left, it still
    // names the view that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. Lookups
    // run in this fixed order, so only the first missing id is ever reported.
    missingId: {
      id = R.id.first_button;
      // The generic lookup takes its type from the variable, so a view with this id but a
      // different class fails with ClassCastException rather than the missing-view error.
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_item;
      HrLoginTitleContentNextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_button;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_item;
      HrLoginTitleContentNextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_button;
      ShapeTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.third_item;
      HrLoginTitleContentNextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.last_text;
      AppCompatTextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new HrLoginActivityPostJobBinding((LinearLayoutCompat) rootView, lastText, firstButton, secondButton, thirdButton, firstItem, secondItem, thirdItem, titleBar, textView);
    }
    // Reached only through a break. For example, if first_button and second_item are both absent,
    // the first lookup breaks at once, so id still holds first_button and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     // Returns the same object bind received, typed as View to meet the ViewBinding contract.
     return rootView;
   }
}
