/*
 * Binds the welcome tips layout, whose root is a WelcomeTipsView, to a left icon, a right icon and
 * a WelcomeTipsScrollTextView. The inflate overloads inflate community_view_welcome_tips and pass
 * it to bind. bind looks up left_icon, right_icon and scroll_text in that order, and throws a
 * NullPointerException naming the first missing id.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.WelcomeTipsScrollTextView;
import com.quavoro.community.ui.view.WelcomeTipsView;

public final class CommunityViewWelcomeTipsBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final WelcomeTipsView root;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final WelcomeTipsScrollTextView scrollText;

    /**
     * The two icon parameters share a type, so swapping them would compile. bind passes them in
     * left, then right order.
     */
    public CommunityViewWelcomeTipsBinding(WelcomeTipsView root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, WelcomeTipsScrollTextView scrollText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scrollText = scrollText;
    }

  @NonNull
  public static CommunityViewWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityViewWelcomeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.community_view_welcome_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityViewWelcomeTipsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips to the throw below, with id still set to the failed lookup.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIconFound = ViewBindings.findChildViewById(rootView, id);
      if (leftIconFound == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIconFound = ViewBindings.findChildViewById(rootView, id);
      if (rightIconFound == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      WelcomeTipsScrollTextView scrollTextFound = ViewBindings.findChildViewById(rootView, id);
      if (scrollTextFound == null) {
        break missingId;
      }
      // Reached only when all three views exist. A root that is not a WelcomeTipsView throws a
      // ClassCastException.
      return new CommunityViewWelcomeTipsBinding((WelcomeTipsView) rootView, leftIconFound, rightIconFound, scrollTextFound);
    }
    // For example, if only scroll_text is missing, both icon lookups pass and the message names
    // R.id.scroll_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    
    public View getRoot() {
        return root;
    }
}
