/*
 * Binds the al_popup_city_list layout: a FrameLayout root holding a primary button, a
 * ShapeTextView and a RecyclerView. inflate builds the tree and passes its root to bind, which
 * looks the three children up by ID in that order and constructs the binding only if all are
 * present; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlPopupCityListBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final AppPrimaryButton primaryButton;

    public final ShapeTextView shapeTextView;

    public final RecyclerView recyclerView;

    /**
     * Keeps the views exactly as passed, without null checks; bind is the path that guarantees
     * they are non-null.
     */
    public AlPopupCityListBinding(FrameLayout frameLayout, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.primaryButton = appPrimaryButton;
        this.shapeTextView = shapeTextView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Shorthand that inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static AlPopupCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlPopupCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params at this step; attaching is done by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.al_popup_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlPopupCityListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to the shared error path, with id still set to
    // the ID that was searched last.
    missingId: {
      id = R.id.primary_button;
      AppPrimaryButton primaryButtonV = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonV == null) {
        break missingId;
      }
      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      // Reached only when all three views were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new AlPopupCityListBinding((FrameLayout) rootView, primaryButtonV, shapeTextViewV, recyclerViewV);
    }
    // For example, a missing RecyclerView breaks out after R.id.recycler_view was stored, so the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
