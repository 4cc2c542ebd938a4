/*
 * Binds a layout with a title TextView, a content TextView and an ImageView to typed fields.
 * Unlike the LinearLayout-rooted bindings, it has no root of its own. inflate adds the layout's
 * views into the given parent and binds that parent, so getRoot returns whatever view was passed
 * to bind.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

import java.util.Objects;

public final class ViewTitleContentNextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewTitleContentNextContent;

  @NonNull
  public final ImageView viewTitleContentNextNext;

  @NonNull
  public final TextView viewTitleContentNextTitle;

  private ViewTitleContentNextBinding(@NonNull View rootView,
      @NonNull TextView viewTitleContentNextContent, @NonNull ImageView viewTitleContentNextNext,
      @NonNull TextView viewTitleContentNextTitle) {
    this.rootView = rootView;
    this.viewTitleContentNextContent = viewTitleContentNextContent;
    this.viewTitleContentNextNext = viewTitleContentNextNext;
    this.viewTitleContentNextTitle = viewTitleContentNextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleContentNextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are placed into it and it becomes the
    // binding's root; a null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, and its return value is not
    // needed since bind works from parent.
    inflater.inflate(R.layout.view_title_content_next, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleContentNextBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.view_title_content_next_content;
      TextView viewTitleContentNextContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContentNextContent == null) {
        break missingId;
      }

      id = R.id.view_title_content_next_next;
      ImageView viewTitleContentNextNext = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContentNextNext == null) {
        break missingId;
      }

      id = R.id.view_title_content_next_title;
      TextView viewTitleContentNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleContentNextTitle == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view whose descendants hold the
      // three ids can be bound.
      return new ViewTitleContentNextBinding(rootView, viewTitleContentNextContent,
          viewTitleContentNextNext, viewTitleContentNextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
