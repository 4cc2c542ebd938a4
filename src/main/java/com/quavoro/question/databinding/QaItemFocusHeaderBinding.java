/*
 * Binds a header item with a ConstraintLayout root and a single ShapeTextView badge. The inflate
 * overloads create the view and call bind. bind throws a NullPointerException with the badge's
 * resource name when that id is not found.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemFocusHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView badge;

    public QaItemFocusHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root, which is the view to attach.
        return rootView;
    }

  @NonNull
  public static QaItemFocusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemFocusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that the returned view is the header root and not parent.
    View root = inflater.inflate(R.layout.qa_item_focus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemFocusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so a missing child always reports the badge id.
    missingId: {
      id = R.id.badge;
      ShapeTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a ConstraintLayout.
      return new QaItemFocusHeaderBinding((ConstraintLayout) rootView, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
