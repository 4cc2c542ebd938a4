/*
 * Binds the hr_login_activity_job_description layout, whose root is a ConstraintLayout, to a count
 * text, an icon, an editable description field and a submit text. inflate builds the tree, and
 * bind finds the four children, throwing a NullPointerException that names the first one absent.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginActivityJobDescriptionBinding implements ViewBinding {

    public final AppCompatTextView countText;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final ShapeEditText descriptionEdit;

    public final ShapeTextView submitText;

    /**
     * Parameters run in reverse of bind's lookup order: bind finds countText first but passes it
     * last.
     */
    public HrLoginActivityJobDescriptionBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, ShapeEditText shapeEditText, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.submitText = shapeTextView;
        this.descriptionEdit = shapeEditText;
        this.iconImage = appCompatImageView;
        this.countText = appCompatTextView;
    }

  @NonNull
  public static HrLoginActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityJobDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is done by hand after inflating, so bind always sees the ConstraintLayout root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hr_login_activity_job_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityJobDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing child; for example,
    // R.id.submit_text when only that view is absent.
    missingId: {
      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.description_edit;
      ShapeEditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.submit_text;
      ShapeTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HrLoginActivityJobDescriptionBinding((ConstraintLayout) rootView, submitText, descriptionEdit, iconImage, countText);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
