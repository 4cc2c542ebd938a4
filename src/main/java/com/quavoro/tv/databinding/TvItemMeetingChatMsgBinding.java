/*
 * Binds tv_item_meeting_chat_msg: a ShapeLinearLayout root with an OverLayoutTextView, a
 * RoundImageView and a RecyclerView. inflate builds the tree, optionally adds it to parent, and
 * passes the root to bind. bind looks up the three children in that order and throws a
 * NullPointerException naming the first ID not found, so the binding exists only when all are
 * present.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.tv.ui.sxhbase.widget.OverLayoutTextView;

public final class TvItemMeetingChatMsgBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    public final OverLayoutTextView textView;

    public final RoundImageView imageView;

    public final RecyclerView recyclerView;

    public TvItemMeetingChatMsgBinding(ShapeLinearLayout rootView, OverLayoutTextView textView, RoundImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static TvItemMeetingChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemMeetingChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_meeting_chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemMeetingChatMsgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up; breaking skips the constructor and leaves id on the failed
    // ID, e.g. R.id.image_view when the text view was found but the image was not.
    missingId: {
      id = R.id.text_view;
      OverLayoutTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; this class sets no adapter or layout manager on it.
      return new TvItemMeetingChatMsgBinding((ShapeLinearLayout) rootView, textView, imageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
