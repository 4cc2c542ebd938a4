/*
 * Binds an avatar item: a FrameLayout root holding a RoundImageView and an AppCompatImageView.
 * bind looks up the image first, then the icon. It throws a NullPointerException naming the first
 * id not found, and otherwise casts the root and keeps all three views. The inflate overloads
 * create the layout and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class ResumeItemAvatarBinding implements ViewBinding {

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView editIcon;

    /**
     * The argument order is root, image, icon, matching the call in bind.
     */
    public ResumeItemAvatarBinding(@NonNull FrameLayout frameLayout, @NonNull RoundImageView roundImageView, @NonNull AppCompatImageView appCompatImageView) {
        this.container = frameLayout;
        this.avatarImage = roundImageView;
        this.editIcon = appCompatImageView;
    }

  @NonNull
  public static ResumeItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_avatar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so after a break it names the view that was
    // absent. If both views are absent, the avatar image id is reported, because it is checked
    // first.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.edit_icon;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }
      // The root is cast only after both children are found. A root that is not a FrameLayout
      // throws ClassCastException.
      return new ResumeItemAvatarBinding((FrameLayout) rootView, avatarImage, editIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
