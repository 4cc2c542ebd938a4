/*
 * Binds a single-wheel selector dialog under a ShapeLinearLayout root: cancel and confirm text
 * buttons, a title and a WheelView. inflate creates the view tree and, when asked, adds it to a
 * parent; bind then resolves the four children in order. A missing child aborts bind with a
 * NullPointerException naming it, so callers never receive a partly filled binding.
 */
package com.quavoro.baselibrary.databinding;

import com.quavoro.baselibrary.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class BaseDialogSlideSelectorBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WheelView wheelView;

  public BaseDialogSlideSelectorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatTextView titleText, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @NonNull
  public static BaseDialogSlideSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSlideSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. Attaching, if requested, happens in the next
    // step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_dialog_slide_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSlideSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If, say, the wheel is absent, the first three lookups
      // succeed, id ends as R.id.wheel_view, and that name goes into the exception.
      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root cast expects a ShapeLinearLayout; any other root type fails with
      // ClassCastException.
      return new BaseDialogSlideSelectorBinding((ShapeLinearLayout) rootView, cancelButton, confirmButton, titleText, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
