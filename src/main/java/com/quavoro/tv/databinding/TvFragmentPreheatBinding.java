/*
 * Binds the preheat fragment layout: a LinearLayoutCompat root holding an ImageFilterView, two
 * AppCompatTextViews, a plain TextView and a ShapeTextView from com.quavoro.shape.widget. inflate
 * creates the tree and defers to bind, which resolves all five children and passes them to the
 * constructor in lookup order.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvFragmentPreheatBinding implements ViewBinding {

@NonNull
public final LinearLayoutCompat root;

@NonNull
public final ImageFilterView imageFilterView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView secondTextView;

/**
 * Declared as TextView, unlike firstTextView and secondTextView, which are AppCompatTextView; it
 * is found under text_view.
 */
@NonNull
public final TextView textView;

@NonNull
public final ShapeTextView shapeTextView;

/**
 * firstTextView and secondTextView share a type, so swapping them in a call compiles and exchanges
 * the fields.
 */
public TvFragmentPreheatBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull ImageFilterView imageFilterView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView secondTextView, @NonNull TextView textView,
        @NonNull ShapeTextView shapeTextView) {
    this.root = rootView;
    this.imageFilterView = imageFilterView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.shapeTextView = shapeTextView;
}

  @NonNull
  public static TvFragmentPreheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentPreheatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayoutCompat root that bind casts.
    // Attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.tv_fragment_preheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentPreheatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image_filter_view, first_text_view, second_text_view, text_view, shape_text_view.
    // A null at any step skips the rest, and the exception names that id.
    missingId: {
      id = R.id.image_filter_view;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // All five children were found here. A root that is not a LinearLayoutCompat makes the cast
      // throw ClassCastException.
      return new TvFragmentPreheatBinding((LinearLayoutCompat) rootView, imageFilterView, firstTextView, secondTextView, textView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
