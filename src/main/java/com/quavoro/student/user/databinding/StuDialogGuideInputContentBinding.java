/*
 * Binds the stu_dialog_guide_input_content layout, a FrameLayout that wraps an included input view
 * and a divider. bind finds the included view by id and builds a nested StuPopupViewInputBinding
 * from it, so the inner view's own children are validated too.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StuDialogGuideInputContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Nested binding for the included input view; it exposes that view's own fields.
   */
  @NonNull
  public final StuPopupViewInputBinding inputBinding;

  @NonNull
  public final View divider;

  public StuDialogGuideInputContentBinding(@NonNull FrameLayout rootView,
      @NonNull StuPopupViewInputBinding inputBinding, @NonNull View divider) {
    this.rootLayout = rootView;
    this.inputBinding = inputBinding;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuDialogGuideInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuDialogGuideInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stu_dialog_guide_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuDialogGuideInputContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_binding;
      // Typed as a plain View because its children are resolved by the nested binding rather than
      // here.
      View inputBindingView = ViewBindings.findChildViewById(rootView, id);
      if (inputBindingView == null) {
        break missingId;
      }
      // Runs before the divider check, so a missing child inside the included view throws from the
      // nested bind with that child's id, and the divider is never looked up.
      StuPopupViewInputBinding inputBinding = StuPopupViewInputBinding.bind(inputBindingView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new StuDialogGuideInputContentBinding((FrameLayout) rootView, inputBinding, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
