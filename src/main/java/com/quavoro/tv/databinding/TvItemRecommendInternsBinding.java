/*
 * Binds tv_item_recommend_interns: a ShapeConstraintLayout root with two ShapeTextView tags and
 * three TextViews. inflate creates the tree, attaches it only on request, and passes it to bind.
 * bind looks up five required children in a fixed order; the first one not found ends the search
 * with a NullPointerException naming its ID.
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

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemRecommendInternsBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;
    public final ShapeTextView tagOne;

    public final TextView infoOne;

    public final ShapeTextView tagTwo;

    public final TextView infoTwo;

    public final TextView infoThree;

    /**
     * Arguments arrive in lookup order and alternate between tag and info fields: shape_text_view
     * goes to tagOne, text_view to infoOne, second_shape_text_view to tagTwo, second_text_view to
     * infoTwo and third_text_view to infoThree.
     */
    public TvItemRecommendInternsBinding(ShapeConstraintLayout rootView, ShapeTextView shapeTextView, TextView textView, ShapeTextView secondShapeTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.tagOne = shapeTextView;
        this.infoOne = textView;
        this.tagTwo = secondShapeTextView;
        this.infoTwo = secondTextView;
        this.infoThree = thirdTextView;
    }

  @NonNull
  public static TvItemRecommendInternsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemRecommendInternsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_recommend_interns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemRecommendInternsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; for example, if third_text_view is absent after four successes,
    // the message carries the resource name of R.id.third_text_view.
    missingId: {
      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_shape_text_view;
      ShapeTextView secondShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // All five children were non-null to reach here, so a binding made by bind holds no null
      // field.
      return new TvItemRecommendInternsBinding((ShapeConstraintLayout) rootView, shapeTextView, textView, secondShapeTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
