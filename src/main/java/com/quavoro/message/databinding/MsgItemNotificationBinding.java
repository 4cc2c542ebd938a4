/*
 * Binds the msg_item_notification layout: a ConstraintLayout root holding a divider view, title,
 * content and time texts, and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * finds each child by id and calls the constructor only when all five exist; otherwise it throws
 * naming the first missing id.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MsgItemNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    /**
     * The parameter order here differs from the field order: the root comes fifth and the
     * RecyclerView last, after the three texts. bind passes its arguments in this order, so any
     * change here must be mirrored there.
     */
    public MsgItemNotificationBinding(@NonNull View divider,
                                      @NonNull TextView titleText,
                                      @NonNull TextView contentText,
                                      @NonNull TextView timeText,
                                      @NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentText = contentText;
        this.timeText = timeText;
    }

  @NonNull
  public static MsgItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below. The parent passed here only shapes layout params,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.msg_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemNotificationBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it identifies the absent view
    // for the message below.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. recyclerView is passed last to match the
      // constructor's parameter order.
      return new MsgItemNotificationBinding(divider, titleText, contentText, timeText, (ConstraintLayout) rootView, recyclerView);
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
