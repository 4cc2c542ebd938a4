/*
 * Binds the item_resume_editor_email layout, whose root is itself the TextView exposed as tvEmail,
 * so no child lookup is needed. inflate builds the view and bind wraps it.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemResumeEditorEmailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmail;

  private ItemResumeEditorEmailBinding(@NonNull TextView rootView, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeEditorEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeEditorEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_editor_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeEditorEmailBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here because casting null would succeed and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the email field, so rootView and tvEmail end up as the same object. The
    // cast throws ClassCastException unless the layout's root is a TextView.
    TextView tvEmail = (TextView) rootView;

    return new ItemResumeEditorEmailBinding((TextView) rootView, tvEmail);
  }
}
