/*
 * Binds a list item made of a rounded image with a title and a subtitle under a LinearLayout root.
 * Inflation from R.layout.job_intern_pager_list_item_item always ends in bind. bind checks that
 * all three children exist before it builds the holder, so no field is ever null when the holder
 * comes from these factories.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobInternPagerListItemItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    public JobInternPagerListItemItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull RoundImageView ivImage, @NonNull TextView tvTitle,
                                             @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

  @NonNull
  public static JobInternPagerListItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInternPagerListItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps the returned view equal to the item
    // root. When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.job_intern_pager_list_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInternPagerListItemItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any missing child breaks out with id still
    // holding that child's ID. The checks run in the order iv_image, tv_title, tv_subtitle, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new JobInternPagerListItemItemBinding((LinearLayout) rootView, ivImage, tvTitle, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
