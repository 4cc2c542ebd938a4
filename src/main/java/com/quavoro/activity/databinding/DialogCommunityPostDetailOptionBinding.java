/*
 * Binds the dialog_community_post_detail_option layout: a LinearLayout root containing four
 * required TextViews for collect, delete, report and share. The inflate overloads build the view
 * tree and defer to bind. bind resolves the four ids in that order and returns a holder only when
 * every one is found.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogCommunityPostDetailOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so holders come only from bind, which has already checked each argument for null.
   */
  private DialogCommunityPostDetailOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollect, @NonNull TextView tvDelete, @NonNull TextView tvReport,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPostDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPostDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. If attachToParent is true, it is added to parent right
    // after, before any child lookup, so a later failure in bind leaves it attached.
    View root = inflater.inflate(R.layout.dialog_community_post_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPostDetailOptionBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout that has tv_collect and tv_delete but not tv_report breaks at the third
    // lookup. tv_share is never looked up, and the message names tv_report.
    missingId: {
      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new DialogCommunityPostDetailOptionBinding((LinearLayout) rootView, tvCollect,
          tvDelete, tvReport, tvShare);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
