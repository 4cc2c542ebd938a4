/*
 * Binds the tv_activity_item_qa layout: inflate creates the view tree and hands it to bind, which
 * looks up four required children by ID and wraps them with the ConstraintLayout root. A child
 * that cannot be found stops binding with a NullPointerException naming that ID's resource, so a
 * binding is returned only when every view is present.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvActivityItemQaBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View indicatorView;
    public final TextView titleText;
    public final TextView contentText;
    public final ShapeTextView actionButton;

    /**
     * Arguments arrive in lookup order with the root fourth; bind passes the cast root in that
     * position, not first.
     */
    public TvActivityItemQaBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ShapeTextView shapeTextView) {
        this.rootLayout = constraintLayout;
        this.indicatorView = view;
        this.titleText = textView;
        this.contentText = textView2;
        this.actionButton = shapeTextView;
    }

  @NonNull
  public static TvActivityItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; addView then attaches
    // it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.tv_activity_item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityItemQaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID that was
    // tried, so the code after the block reports the first missing view. For example, if
    // first_text_view is absent, second_text_view and shape_text_view are never searched.
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      return new TvActivityItemQaBinding(view, firstTextView, secondTextView, (ConstraintLayout) rootView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
