/*
 * Binds a layout holding three RoundImageView avatars and a ShapeTextView to typed fields. Both
 * inflate overloads end in bind, which looks up each child by ID and either returns a binding
 * holding all four views or throws when one is missing; getRoot hands back the root the binding
 * was built on.
 */
package com.quavoro.hr_double_push.databinding;

import com.quavoro.hr_double_push.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrPushViewAccessUserBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RoundImageView firstAvatar;
    @NonNull
    public final RoundImageView secondAvatar;
    @NonNull
    public final RoundImageView thirdAvatar;
    @NonNull
    public final ShapeTextView nameText;

    public HrPushViewAccessUserBinding(@NonNull View rootView,
            @NonNull RoundImageView firstAvatar, @NonNull RoundImageView secondAvatar,
            @NonNull RoundImageView thirdAvatar, @NonNull ShapeTextView nameText) {
        this.rootView = rootView;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.nameText = nameText;
    }

  @NonNull
  public static HrPushViewAccessUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrPushViewAccessUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hr_push_view_access_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrPushViewAccessUserBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found. For example, if first_avatar exists but second_avatar does not, the message carries
    // the resource name of second_avatar.
    int id;
    missingId: {
      id = R.id.first_avatar;
      RoundImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      RoundImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.third_avatar;
      RoundImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      ShapeTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new HrPushViewAccessUserBinding(rootView, firstAvatar, secondAvatar, thirdAvatar, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
