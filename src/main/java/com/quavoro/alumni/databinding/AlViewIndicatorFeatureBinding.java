/*
 * Binds the al_view_indicator_feature layout, whose root is a FeatureIndicator holding two plain
 * views, two ShapeTextViews and two ShapeViews. inflate creates the tree and passes its root to
 * bind, which looks the six children up by ID in the order first view, second view, first text,
 * both shape views, second text, and then builds the binding. A failed lookup stops the chain and
 * bind throws NullPointerException naming that view's resource ID.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class AlViewIndicatorFeatureBinding implements ViewBinding {

    public final FeatureIndicator rootView;

    public final View firstView;

    public final View secondView;

    public final ShapeTextView firstTextView;

    public final ShapeView firstShapeView;

    public final ShapeView secondShapeView;

    public final ShapeTextView secondTextView;

    /**
     * Copies the root and its six children into the fields exactly as passed, without checks; bind
     * supplies only non-null views.
     */
    public AlViewIndicatorFeatureBinding(FeatureIndicator rootView, View firstView, View secondView, ShapeTextView firstTextView, ShapeView firstShapeView, ShapeView secondShapeView, ShapeTextView secondTextView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstTextView = firstTextView;
        this.firstShapeView = firstShapeView;
        this.secondShapeView = secondShapeView;
        this.secondTextView = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Inflates with no parent, so the root stays detached and gets no parent layout params.
   */
  @NonNull
  public static AlViewIndicatorFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlViewIndicatorFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent gives the root matching layout params; attachToParent true then
    // adds it through addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.al_view_indicator_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlViewIndicatorFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so breaking out of this block leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.first_view;
      View firstViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstViewV == null) {
        break missingId;
      }
      id = R.id.second_view;
      View secondViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondViewV == null) {
        break missingId;
      }
      id = R.id.first_text_view;
      ShapeTextView firstTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextViewV == null) {
        break missingId;
      }
      id = R.id.first_shape_view;
      ShapeView firstShapeViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeViewV == null) {
        break missingId;
      }
      id = R.id.second_shape_view;
      ShapeView secondShapeViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeViewV == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      ShapeTextView secondTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextViewV == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the root must be a FeatureIndicator or the
      // cast throws ClassCastException.
      return new AlViewIndicatorFeatureBinding((FeatureIndicator) rootView, firstViewV, secondViewV, firstTextViewV, firstShapeViewV, secondShapeViewV, secondTextViewV);
    }
    // For example, if both shape views are missing, the chain stops at R.id.first_shape_view and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
