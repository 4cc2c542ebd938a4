/*
 * Binds tv_item_meeting_dialog_msg, a layout made of one ShapeTextView. The root is checked for
 * the shape_text_view ID itself rather than searched, and the same view fills both rootView and
 * shapeTextView. If the root's ID differs, bind throws a NullPointerException with that ID's
 * resource name.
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

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemMeetingDialogMsgBinding implements ViewBinding {

    public final ShapeTextView rootView;
    public final ShapeTextView shapeTextView;

    public TvItemMeetingDialogMsgBinding(ShapeTextView rootView, ShapeTextView shapeTextView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
    }

  @NonNull
  public static TvItemMeetingDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemMeetingDialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the ShapeTextView itself; with attach set to true the
    // inflater would return parent, whose ID would not match.
    View root = inflater.inflate(R.layout.tv_item_meeting_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemMeetingDialogMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shape_text_view;
      // the root itself carries the id (a text view has no children to search)
      ShapeTextView shapeTextView = rootView.getId() == id ? (ShapeTextView) rootView : null;
      if (shapeTextView == null) {
        break missingId;
      }

      // Both fields get the same object, because the check above already required the root to be
      // the ShapeTextView carrying the ID.
      return new TvItemMeetingDialogMsgBinding((ShapeTextView) rootView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
