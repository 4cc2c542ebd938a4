/*
 * Binds the post letter view layout, whose root is itself a ShapeTextView, to one required child,
 * tag_text. The inflate overloads inflate community_view_post_letter and pass it to bind. bind
 * looks up tag_text among the root's descendants and throws a NullPointerException naming it when
 * it is missing.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityViewPostLetterBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final ShapeTextView root;

    public final ShapeTextView tagText;

    public CommunityViewPostLetterBinding(ShapeTextView root, ShapeTextView tagText) {
        this.root = root;
        this.tagText = tagText;
    }

  @NonNull
  public static CommunityViewPostLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityViewPostLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_view_post_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityViewPostLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_text;
      ShapeTextView tagTextFound = ViewBindings.findChildViewById(rootView, id);
      if (tagTextFound == null) {
        break missingId;
      }
      // Reached only when tag_text is found. The root must be a ShapeTextView from the shape
      // package, or the cast throws a ClassCastException.
      return new CommunityViewPostLetterBinding((ShapeTextView) rootView, tagTextFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return root;
    }
}
