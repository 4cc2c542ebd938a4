/*
 * Binds the msg_item_invite_answer layout, whose ShapeConstraintLayout root holds nine named
 * children: a status label, an icon, an avatar, name, time, title and summary texts, a user tag
 * and an action text. inflate creates the tree and hands it to bind. bind resolves every child by
 * id in a fixed order and calls the constructor only once all nine are found, so each field of a
 * returned binding is non-null.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemInviteAnswerBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final ShapeTextView statusText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final UserTagTextView userTag;
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Parameter order matches the argument list that bind passes. The constructor does no checks
     * of its own, so a direct caller must supply non-null views.
     */
    public MsgItemInviteAnswerBinding(@NonNull ShapeConstraintLayout rootView,
                                      @NonNull ShapeTextView statusText,
                                      @NonNull AppCompatImageView icon,
                                      @NonNull RoundImageView avatar,
                                      @NonNull AppCompatTextView nameText,
                                      @NonNull AppCompatTextView timeText,
                                      @NonNull AppCompatTextView titleText,
                                      @NonNull AppCompatTextView summaryText,
                                      @NonNull UserTagTextView userTag,
                                      @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.icon = icon;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.userTag = userTag;
        this.actionText = actionText;
    }

  @NonNull
  public static MsgItemInviteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the inflater has no container to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemInviteAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false here and the view is added afterwards, the inflater never attaches
    // it. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.msg_item_invite_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemInviteAnswerBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up, so the value left in id after a break is
    // exactly the absent view's id.
    int id;
    missingId: {
      // Lookups run in declaration order, from status_text down to action_text. If several views
      // are absent, only the first in this order is named.
      id = R.id.status_text;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.user_tag;
      UserTagTextView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded. The cast needs the root element to be a
      // ShapeConstraintLayout, or a ClassCastException results.
      return new MsgItemInviteAnswerBinding((ShapeConstraintLayout) rootView, statusText, icon, avatar, nameText, timeText, titleText, summaryText, userTag, actionText);
    }
    // getResourceName gives the full package:type/entry form of the id, which the message appends
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
