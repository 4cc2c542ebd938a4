/*
 * Binds the tv_include_live_status layout, a LinearLayout root with a badge view and two text
 * views, into final typed fields. Both inflate overloads end in bind, which finds each child by id
 * in a fixed order and throws on the first one that is missing. getRootLayout and getRoot hand
 * back the same root object.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvIncludeLiveStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView liveBadge;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameters arrive as statusText, titleText, liveBadge. The two AppCompatTextView parameters
   * share a type, so a swapped call compiles and crosses the two texts.
   */
  public TvIncludeLiveStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView titleText,
      @NonNull ShapeTextView liveBadge) {
    this.rootView = rootView;
    this.liveBadge = liveBadge;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers can use layout methods
   * without a cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TvIncludeLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvIncludeLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and passed to bind;
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_include_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvIncludeLiveStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run live_badge, status_text, then title_text; id keeps the current value, so the
    // message after the block reports the first absent view.
    missingId: {
      id = R.id.live_badge;
      ShapeTextView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TvIncludeLiveStatusBinding((LinearLayout) rootView, statusText, titleText, liveBadge);
    }
    // The id named here is the last one tried, which is the missing one; the cast above is never
    // reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
