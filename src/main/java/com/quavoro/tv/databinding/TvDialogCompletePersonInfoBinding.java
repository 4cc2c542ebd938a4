/*
 * Gives typed access to a layout rooted in a ShapeConstraintLayout, with a button, two edit texts
 * and two text views. inflate builds the tree from R.layout.tv_dialog_complete_person_info and
 * passes the root to bind. bind looks the children up by id in order and throws a
 * NullPointerException naming the first that found no view. The field names differ from the ids:
 * edit_text becomes etInputName, edit_text_second becomes etInputEmail, text_view becomes
 * tvInputNameLimit and text_view_second becomes tvInputEmailLimit.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvDialogCompletePersonInfoBinding implements ViewBinding {
  public final AppPrimaryButton button;

  public final AppCompatEditText etInputName;

  public final AppCompatEditText etInputEmail;

  public final ShapeConstraintLayout rootView;

  public final AppCompatTextView tvInputNameLimit;

  public final AppCompatTextView tvInputEmailLimit;

  /**
   * Parameters follow the id names, not the field names. The first edit text becomes etInputName
   * and the second becomes etInputEmail, and the two text views map the same way. Both edit texts
   * share a type, so swapping them compiles but exchanges the fields.
   */
  public TvDialogCompletePersonInfoBinding(ShapeConstraintLayout rootView,
      AppPrimaryButton button, AppCompatEditText editText, AppCompatEditText editTextSecond,
      AppCompatTextView textView, AppCompatTextView textViewSecond) {
    this.rootView = rootView;
    this.button = button;
    this.etInputName = editText;
    this.etInputEmail = editTextSecond;
    this.tvInputNameLimit = textView;
    this.tvInputEmailLimit = textViewSecond;
  }

  @NonNull
  public static TvDialogCompletePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogCompletePersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The root is attached below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_dialog_complete_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static TvDialogCompletePersonInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw with id still set. For example, with button
    // present but both edit_text_second and text_view absent, the message names edit_text_second.
    missingId: {
      id = R.id.button;
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_second;
      AppCompatEditText editTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecond == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_second;
      AppCompatTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ShapeConstraintLayout.
      return new TvDialogCompletePersonInfoBinding((ShapeConstraintLayout) rootView, button, editText, editTextSecond, textView, textViewSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
