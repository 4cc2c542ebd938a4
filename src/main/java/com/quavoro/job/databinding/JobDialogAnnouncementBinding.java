/*
 * Binds the job_dialog_announcement layout. inflate expands it detached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up the announcement image and then the badge
 * image. The first null lookup ends the labelled block and throws a NullPointerException with that
 * id's resource name; otherwise the root is cast to LinearLayout and both views are stored in
 * final fields.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.roundview.RoundImageView;

public final class JobDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView announcementImage;

  @NonNull
  public final ImageView badgeImage;

  private JobDialogAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView announcementImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_dialog_announcement, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent; with null this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place after a break. With
      // announcement_image present and badge_image absent, the message names badge_image.
      id = R.id.announcement_image;
      RoundImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new JobDialogAnnouncementBinding((LinearLayout) rootView, announcementImage,
          badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
