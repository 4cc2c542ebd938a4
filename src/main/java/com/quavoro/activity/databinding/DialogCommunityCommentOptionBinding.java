/*
 * Binds the dialog_community_comment_option layout: a LinearLayout root with three FrameLayouts
 * and three TextViews, all required. inflate delegates to bind, which checks the frames first and
 * then the texts, each in declaration order, and only then constructs the holder. If the layout
 * lacks any one of the six ids, no holder is returned, only an exception naming the first id that
 * failed.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogCommunityCommentOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frame and text fields pair up by name (delete, reply, report), but bind looks each one up
   * on its own and does not check that a text sits inside its frame.
   */
  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flReply;

  @NonNull
  public final FrameLayout flReport;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  private DialogCommunityCommentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDelete, @NonNull FrameLayout flReply, @NonNull FrameLayout flReport,
      @NonNull TextView tvDelete, @NonNull TextView tvReply, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.flReply = flReply;
    this.flReport = flReport;
    this.tvDelete = tvDelete;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityCommentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityCommentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_community_comment_option, parent, false);
    // A true flag with a null parent fails here. addView runs before bind, so if a child lookup
    // then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityCommentOptionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tv_reply is absent, fl_delete, fl_reply, fl_report and tv_delete all pass.
    // id then becomes tv_reply, its lookup returns null, and the break skips the constructor with
    // id still holding tv_reply.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_reply;
      FrameLayout flReply = ViewBindings.findChildViewById(rootView, id);
      if (flReply == null) {
        break missingId;
      }

      id = R.id.fl_report;
      FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
      if (flReport == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DialogCommunityCommentOptionBinding((LinearLayout) rootView, flDelete, flReply,
          flReport, tvDelete, tvReply, tvReport);
    }
    // getResourceName needs the failing id to exist in the resources reachable from rootView; its
    // name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
