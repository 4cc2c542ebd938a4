/*
 * Binds the activity_uuid_test layout, a LinearLayoutCompat root holding a primary button, an edit
 * text, a text view and a title bar. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, adds it to a parent if asked, and passes the root to bind. bind finds
 * the four children or throws a NullPointerException naming the first missing one.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityUuidTestBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ShapeEditText shapeEditText;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Parameters are ordered text view, button, edit text, title bar, which differs from the
     * lookup order in bind; bind passes its locals in this parameter order.
     */
    public ActivityUuidTestBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull ShapeTextView shapeTextView,
                                   @NonNull AppPrimaryButton primaryButton,
                                   @NonNull ShapeEditText shapeEditText,
                                   @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.primaryButton = primaryButton;
        this.shapeEditText = shapeEditText;
        this.titleBar = titleBar;
    }

  @NonNull
  public static ActivityUuidTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUuidTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, and attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_uuid_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUuidTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if primary_button and shape_edit_text are found but shape_text_view is not, id is
      // R.id.shape_text_view when control breaks out, and the message names it.
      id = R.id.primary_button;
      AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.shape_edit_text;
      ShapeEditText shapeEditText = ViewBindings.findChildViewById(rootView, id);
      if (shapeEditText == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityUuidTestBinding((LinearLayoutCompat) rootView, shapeTextView, primaryButton, shapeEditText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
