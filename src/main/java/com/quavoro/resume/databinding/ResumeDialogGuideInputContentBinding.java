/*
 * Binds a layout with a FrameLayout root to an included input layout and a divider. bind finds the
 * included view and at once binds it with ResumeDialogViewInputBinding.bind, which requires eight
 * children of its own, and then finds the divider. Any missing id, here or inside the include,
 * ends in a NullPointerException.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ResumeDialogGuideInputContentBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Nested binding over the included view; ResumeDialogViewInputBinding.bind fills its title,
     * subtitle, edit text, tag layout, two images, list and hint.
     */
    public final ResumeDialogViewInputBinding viewInputBinding;

    public final View divider;

    public ResumeDialogGuideInputContentBinding(FrameLayout rootView,
            ResumeDialogViewInputBinding viewInputBinding, View divider) {
        this.rootView = rootView;
        this.viewInputBinding = viewInputBinding;
        this.divider = divider;
    }

  @NonNull
  public static ResumeDialogGuideInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogGuideInputContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent, if given, only shapes the layout params; the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_dialog_guide_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogGuideInputContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_input_binding;
      View viewInputBindingView = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBindingView == null) {
        break missingId;
      }
      // If a child inside the include is missing, the nested bind throws with that child's id, and
      // divider is never checked.
      ResumeDialogViewInputBinding viewInputBinding = ResumeDialogViewInputBinding.bind(viewInputBindingView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ResumeDialogGuideInputContentBinding((FrameLayout) rootView, viewInputBinding, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
