/*
 * Binds a company video item with a rounded cover image, a title and a subtitle under a
 * LinearLayout root. R.layout.job_item_company_video is inflated and passed to bind. bind resolves
 * all three children and throws naming the first one missing. The returned holder exposes them
 * through public final fields.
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

public final class JobItemCompanyVideoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public JobItemCompanyVideoBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundImageView cover, @NonNull TextView subtitle,
                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

  @NonNull
  public static JobItemCompanyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates a detached item without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCompanyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the item itself. Attaching
    // by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_company_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCompanyVideoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run as cover, subtitle, title, each after setting id. If cover is found but
    // subtitle is not, the exception message ends in id/subtitle.
    missingId: {
      id = R.id.cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only if all three views exist. The root is cast to LinearLayout.
      return new JobItemCompanyVideoBinding((LinearLayout) rootView, cover, subtitle, title);
    }
    // getResourceName turns the failing ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
