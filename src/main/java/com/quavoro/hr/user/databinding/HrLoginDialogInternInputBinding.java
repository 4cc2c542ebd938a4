/*
 * Wraps the hr_login_dialog_intern_input layout: a title text, an edit field, a list and a cancel
 * button inside a LinearLayoutCompat. inflate loads the layout and passes it to bind. bind looks
 * up the four children in order and throws on the first that is missing; otherwise each field
 * holds its view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogInternInputBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ShapeTextView cancelButton;

   @NonNull
   public final ShapeEditText inputEdit;

   @NonNull
   public final RecyclerView internList;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Parameters are positional; bind passes cancel button, edit field, list and title in this
    * order to match.
    */
   public HrLoginDialogInternInputBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull ShapeTextView shapeTextView, @NonNull ShapeEditText shapeEditText,
       @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = linearLayoutCompat;
     this.cancelButton = shapeTextView;
     this.inputEdit = shapeEditText;
     this.internList = recyclerView;
     this.titleText = appCompatTextView;
   }

  @NonNull
  public static HrLoginDialogInternInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogInternInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent can still supply layout params; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_dialog_intern_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogInternInputBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips to the throw, so id always names the first view that was not found.
    missingId: {
      id = R.id.cancel_button;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.input_edit;
      ShapeEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.intern_list;
      // The list is required, so a layout without intern_list cannot be bound at all.
      RecyclerView internList = ViewBindings.findChildViewById(rootView, id);
      if (internList == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new HrLoginDialogInternInputBinding((LinearLayoutCompat) rootView, cancelButton, inputEdit, internList, titleText);
    }
    // For example, if cancel_button is present but input_edit is not, the message names input_edit
    // and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
