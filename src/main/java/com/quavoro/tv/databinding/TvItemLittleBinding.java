/*
 * Binds the tv_item_little layout: a LinearLayoutCompat root holding a RecyclerView and a "more"
 * text view. inflate passes the inflated root to bind, which looks up list and then more_text and
 * throws, naming the first one absent.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemLittleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShapeTextView moreText;

  /**
   * Parameters follow the lookup order: list, then moreText.
   */
  public TvItemLittleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView list, @NonNull ShapeTextView moreText) {
    this.rootView = rootView;
    this.list = list;
    this.moreText = moreText;
  }

  @NonNull
  public static TvItemLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes get no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLittleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the LinearLayoutCompat root; addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tv_item_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLittleBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup in progress so the message names the missing view.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more_text;
      ShapeTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root; another root type throws ClassCastException.
      return new TvItemLittleBinding((LinearLayoutCompat) rootView, list, moreText);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
