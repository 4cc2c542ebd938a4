/*
 * Binds the dialog_resolve_check layout to typed view references. inflate builds the view tree and
 * hands it to bind, which looks up two buttons, a divider view and a message TextView. bind then
 * wraps them with the root in a holder whose public final fields never change. Callers reach the
 * views through those fields and use getRoot as the content view. A layout lacking any of the four
 * IDs makes bind throw instead of returning a partly filled holder.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class DialogResolveCheckBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView tvMessage;

  private DialogResolveCheckBinding(@NonNull ShapeLinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull View dividingLine, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dividingLine = dividingLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResolveCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResolveCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params, while false defers
    // attaching. The addView below then attaches only when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_resolve_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResolveCheckBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the ID
    // of the first view not found, in the order btn_left, btn_right, dividing_line, tv_message.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogResolveCheckBinding((ShapeLinearLayout) rootView, btnLeft, btnRight,
          dividingLine, tvMessage);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. A missing
    // view surfaces as a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
