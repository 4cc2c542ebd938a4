/*
 * Binds layout community_dialog_avatar_list: a LinearLayout root with a RecyclerView and an image
 * view. The inflate overloads inflate detached, attach through addView only on request, and
 * delegate to bind. bind requires both children and throws, naming the missing resource, if either
 * is absent.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CommunityDialogAvatarListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ImageView imageView;

    public CommunityDialogAvatarListBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

  @NonNull
  public static CommunityDialogAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.community_dialog_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogAvatarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recycler view is looked up first, so if both children are missing the message names
      // it. id always tracks the lookup in progress.
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageViewFound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFound == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommunityDialogAvatarListBinding((LinearLayout) rootView, recyclerViewFound, imageViewFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
