/*
 * Binds the al_item_major_header layout, whose ConstraintLayout root holds two bold text views, a
 * plain text view, two BorderLinearLayout containers, a divider and a Space. inflate builds the
 * tree and passes its root to bind, which resolves all seven children by ID in a fixed order
 * before constructing the binding. The first lookup that returns null stops the chain and bind
 * throws NullPointerException with that view's resource name, so a layout lacking several IDs
 * reports only the earliest in this order.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

public final class AlItemMajorHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final PuHuiBoldFontTextView firstBoldTextView;

    public final PuHuiBoldFontTextView secondBoldTextView;

    public final AppCompatTextView textView;

    public final BorderLinearLayout firstBorderLayout;

    public final View dividerView;

    public final BorderLinearLayout secondBorderLayout;

    public final Space space;

    /**
     * Stores the views as given with no checks; the parameters take both border layouts before the
     * divider, which differs from the order the fields are declared in.
     */
    public AlItemMajorHeaderBinding(ConstraintLayout constraintLayout, PuHuiBoldFontTextView puHuiBoldFontTextView, PuHuiBoldFontTextView puHuiBoldFontTextView2, AppCompatTextView appCompatTextView, BorderLinearLayout borderLinearLayout, BorderLinearLayout borderLinearLayout2, View view, Space space) {
        this.rootView = constraintLayout;
        this.firstBoldTextView = puHuiBoldFontTextView;
        this.secondBoldTextView = puHuiBoldFontTextView2;
        this.textView = appCompatTextView;
        this.firstBorderLayout = borderLinearLayout;
        this.secondBorderLayout = borderLinearLayout2;
        this.dividerView = view;
        this.space = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Shorthand for inflating with no parent, leaving the root unattached and without parent-derived
   * layout params.
   */
  @NonNull
  public static AlItemMajorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemMajorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.al_item_major_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemMajorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming
    // exactly the view that was missing.
    missingId: {
      id = R.id.first_bold_text_view;
      PuHuiBoldFontTextView firstBoldTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldTextViewV == null) {
        break missingId;
      }
      id = R.id.second_bold_text_view;
      PuHuiBoldFontTextView secondBoldTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldTextViewV == null) {
        break missingId;
      }
      id = R.id.text_view;
      AppCompatTextView textViewV = ViewBindings.findChildViewById(rootView, id);
      if (textViewV == null) {
        break missingId;
      }
      id = R.id.first_border_layout;
      BorderLinearLayout firstBorderLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (firstBorderLayoutV == null) {
        break missingId;
      }
      id = R.id.second_border_layout;
      BorderLinearLayout secondBorderLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (secondBorderLayoutV == null) {
        break missingId;
      }
      id = R.id.divider_view;
      View dividerViewV = ViewBindings.findChildViewById(rootView, id);
      if (dividerViewV == null) {
        break missingId;
      }
      id = R.id.space;
      Space spaceV = ViewBindings.findChildViewById(rootView, id);
      if (spaceV == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AlItemMajorHeaderBinding((ConstraintLayout) rootView, firstBoldTextViewV, secondBoldTextViewV, textViewV, firstBorderLayoutV, secondBorderLayoutV, dividerViewV, spaceV);
    }
    // For example, with only the divider absent, the chain breaks at R.id.divider_view and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
