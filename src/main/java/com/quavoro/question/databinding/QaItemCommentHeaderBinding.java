/*
 * Binds a header item with a ConstraintLayout root, a name text view, a round avatar image and a
 * badge. The inflate overloads inflate the layout and then bind it, while bind on its own wraps a
 * view that already exists. The search runs in the order name, avatar, badge. The first id not
 * found becomes a NullPointerException naming that resource, so a returned binding has all three
 * children.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemCommentHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ShapeTextView badge;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Takes the name before avatar and badge. Since the three parameters have different types, a
     * misordered call fails to compile.
     */
    public QaItemCommentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView name, @NonNull RoundImageView avatar, @NonNull ShapeTextView badge) {
        this.rootView = rootView;
        this.name = name;
        this.avatar = avatar;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot is false so that inflate
    // returns the header root that bind casts.
    View root = inflater.inflate(R.layout.qa_item_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search. If avatar is absent, the message names the avatar id
    // and badge is left unchecked.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ShapeTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a ConstraintLayout.
      return new QaItemCommentHeaderBinding((ConstraintLayout) rootView, name, avatar, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
