/*
 * Binds the three ShapeTextViews of R.layout.tv_dialog_live_index_menu under a ShapeLinearLayout
 * root. inflate creates the tree, attaches it to the parent only when asked, and always passes the
 * new root to bind. bind looks up each child by id and either returns a binding holding all three
 * or throws.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogLiveIndexMenuBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final ShapeTextView firstTextView;

  public final ShapeTextView secondTextView;

  public final ShapeTextView thirdTextView;

  public TvDialogLiveIndexMenuBinding(ShapeLinearLayout rootView, ShapeTextView firstTextView,
      ShapeTextView secondTextView, ShapeTextView thirdTextView) {
    this.rootLayout = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static TvDialogLiveIndexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveIndexMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since parent.addView below is called
    // on it otherwise.
    View root = inflater.inflate(R.layout.tv_dialog_live_index_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveIndexMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first, second, third, and id is set before each, so a break reports the first
    // missing view; e.g. if second_text_view and third_text_view are both absent, the message
    // names only second_text_view.
    missingId: {
      id = R.id.first_text_view;
      ShapeTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      ShapeTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      ShapeTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; any other root type fails
      // here with ClassCastException.
      return new TvDialogLiveIndexMenuBinding((ShapeLinearLayout) rootView, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
