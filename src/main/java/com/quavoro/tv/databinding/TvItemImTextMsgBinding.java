/*
 * Wraps a single ShapeTextView layout, named by an integer literal, as a binding. The only inflate
 * form takes a parent for layout params but never attaches, and bind rejects a null root before
 * casting it.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemImTextMsgBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public TvItemImTextMsgBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TvItemImTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is given as an integer literal, not an R field; parent only supplies layout
    // params and the caller attaches the returned view.
    View rootView = inflater.inflate(2131559521, parent, false);
    return bind(rootView);
  }

  @NonNull
  public static TvItemImTextMsgBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast and be stored, so the binding would hold a
    // null root; here a NullPointerException with the message rootView is thrown instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvItemImTextMsgBinding((ShapeTextView) rootView);
  }

}
