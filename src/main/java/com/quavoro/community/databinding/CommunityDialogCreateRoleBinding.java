/*
 * Gives typed access to the create-role dialog: a ShapeConstraintLayout root holding a title
 * ShapeTextView, an AppPrimaryButton and a cancel ShapeTextView. inflate builds the layout and
 * delegates to bind. bind finds the three children by id in order and throws, naming the first
 * absent one, so instances it returns are complete.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityDialogCreateRoleBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final ShapeTextView cancelText;

    /**
     * Plain field assignment with no validation; bind is the path that guarantees every view was
     * found.
     */
    public CommunityDialogCreateRoleBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ShapeTextView titleText, @NonNull AppPrimaryButton confirmButton,
            @NonNull ShapeTextView cancelText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
    }

  @NonNull
  public static CommunityDialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogCreateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_create_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogCreateRoleBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control breaks here with id still set to the missing child's id. The
    // lookup order is title_text, confirm_button, then cancel_text.
    missingId: {
      id = R.id.title_text;
      ShapeTextView titleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFound == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppPrimaryButton confirmButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonFound == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      ShapeTextView cancelTextFound = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextFound == null) {
        break missingId;
      }
      // Requires the inflated root to be a ShapeConstraintLayout; a different root type throws
      // ClassCastException at this cast.
      return new CommunityDialogCreateRoleBinding((ShapeConstraintLayout) rootView, titleTextFound, confirmButtonFound, cancelTextFound);
    }
    // Turns the numeric id into its package:id/name form. If confirm_button is absent, for
    // example, the message names confirm_button, and cancel_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
