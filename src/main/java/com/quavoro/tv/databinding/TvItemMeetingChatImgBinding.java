/*
 * Binds tv_item_meeting_chat_img, whose root is a RoundImageView with no children to look up. bind
 * only casts the root, and getRoot is declared to return RoundImageView, so callers get the image
 * view without a cast.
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

import com.quavoro.roundview.RoundImageView;

public final class TvItemMeetingChatImgBinding implements ViewBinding {

    public final RoundImageView rootView;

    public TvItemMeetingChatImgBinding(RoundImageView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static TvItemMeetingChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemMeetingChatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false so the inflater returns the new view itself, not parent; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.tv_item_meeting_chat_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemMeetingChatImgBinding bind(@NonNull View rootView) {
    {
      return new TvItemMeetingChatImgBinding((RoundImageView) rootView);
    }
  }

    @Override
    public final RoundImageView getRoot() {
        return this.rootView;
    }
}
