/*
 * Binds the resume_view_personal_info_edit_item layout into an existing TextEditBoxOne, which acts
 * as root for an edit field, a title, a value text and a divider. inflate attaches the layout
 * content to parent and then binds parent, and bind checks four ids in order, throwing a
 * NullPointerException that names the first missing one.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne;

public final class ResumeViewPersonalInfoEditItemBinding implements ViewBinding {
    public final TextEditBoxOne rootView;

    public final AppCompatEditText editText;

    public final AppCompatTextView titleText;

    public final TextView valueText;

    /**
     * Held as a plain View, so any view type under the divider id satisfies the lookup.
     */
    public final View divider;

    public ResumeViewPersonalInfoEditItemBinding(TextEditBoxOne rootView,
            AppCompatEditText editText, AppCompatTextView titleText, TextView valueText,
            View divider) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

  @NonNull
  public static ResumeViewPersonalInfoEditItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null, since the content is attached to it and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.resume_view_personal_info_edit_item, parent);
    // parent itself must be a TextEditBoxOne, as bind casts the root to that type after its
    // lookups.
    return bind(parent);
  }

  @NonNull
  public static ResumeViewPersonalInfoEditItemBinding bind(@NonNull View rootView) {
    int id;
    // With value_text and divider both absent, the break happens at value_text and the message
    // names it.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ResumeViewPersonalInfoEditItemBinding((TextEditBoxOne) rootView, editText, titleText, valueText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
