/*
 * Gives typed access to the item_hobby_with_del layout: a ConstraintLayout root holding a content
 * TextView and a remove ImageView. inflate creates the tree and calls bind, which looks up each
 * child by ID. bind either returns the holder or throws, naming the first ID it could not find.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ItemHobbyWithDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHobbyWithDelContent;

  @NonNull
  public final ImageView itemHobbyWithDelRemove;

  /**
   * Holds the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout itemHobbyWithDelRoot;

  private ItemHobbyWithDelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHobbyWithDelContent, @NonNull ImageView itemHobbyWithDelRemove,
      @NonNull ConstraintLayout itemHobbyWithDelRoot) {
    this.rootView = rootView;
    this.itemHobbyWithDelContent = itemHobbyWithDelContent;
    this.itemHobbyWithDelRemove = itemHobbyWithDelRemove;
    this.itemHobbyWithDelRoot = itemHobbyWithDelRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHobbyWithDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobbyWithDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and still
    // returns the layout root; the optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hobby_with_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHobbyWithDelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed; a missing
    // remove icon, for example, leaves id at R.id.item_hobby_with_del_remove.
    missingId: {
      id = R.id.item_hobby_with_del_content;
      TextView itemHobbyWithDelContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHobbyWithDelContent == null) {
        break missingId;
      }

      id = R.id.item_hobby_with_del_remove;
      ImageView itemHobbyWithDelRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemHobbyWithDelRemove == null) {
        break missingId;
      }

      // Taken from rootView rather than found by ID, because findChildViewById searches only below
      // the view it is given.
      ConstraintLayout itemHobbyWithDelRoot = (ConstraintLayout) rootView;

      return new ItemHobbyWithDelBinding((ConstraintLayout) rootView, itemHobbyWithDelContent,
          itemHobbyWithDelRemove, itemHobbyWithDelRoot);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
