/*
 * Gives typed access to the reply tips dialog: a RelativeLayout root holding a tips
 * AppCompatTextView and an action ShapeTextView. inflate feeds the inflated root to bind. bind
 * finds tips_text and then action_text, and throws a NullPointerException naming the first one
 * missing, so any instance it returns holds both.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityDialogReplyTipsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView tipsText;

    @NonNull
    public final ShapeTextView actionText;

    /**
     * Assigns the three views with no validation; use bind to get the presence checks.
     */
    public CommunityDialogReplyTipsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView tipsText, @NonNull ShapeTextView actionText) {
        this.rootLayout = rootLayout;
        this.tipsText = tipsText;
        this.actionText = actionText;
    }

  @NonNull
  public static CommunityDialogReplyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogReplyTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_reply_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogReplyTipsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id names the view that was not found, since it is set before each lookup.
    missingId: {
      id = R.id.tips_text;
      AppCompatTextView tipsTextFound = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextFound == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionTextFound = ViewBindings.findChildViewById(rootView, id);
      if (actionTextFound == null) {
        break missingId;
      }
      // The root must be a RelativeLayout for this cast; both children were found above.
      return new CommunityDialogReplyTipsBinding((RelativeLayout) rootView, tipsTextFound, actionTextFound);
    }
    // If both views are missing, only tips_text is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
