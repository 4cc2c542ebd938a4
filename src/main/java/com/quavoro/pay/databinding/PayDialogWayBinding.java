/*
 * Binds the pay_dialog_way layout to typed fields. inflate builds the layout and passes its root
 * to bind, which looks up five required children by id and throws if one is absent. The root is
 * cast to ShapeConstraintLayout, and getRoot returns that same object.
 */
package com.quavoro.pay.databinding;

import com.quavoro.pay.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class PayDialogWayBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public PayDialogWayBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeTextView firstButton,
      @NonNull ShapeTextView secondButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static PayDialogWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root rather than the parent.
    // If attaching is requested, addView does it afterwards, and that needs a non-null parent or
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.pay_dialog_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogWayBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails the break leaves it naming the
    // missing view for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; the method
    // returns from inside only when all five views are found.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.first_button;
      ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ShapeConstraintLayout.
      return new PayDialogWayBinding((ShapeConstraintLayout) rootView, closeIcon, firstButton, secondButton, subtitleText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
