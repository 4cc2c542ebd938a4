/*
 * Binds the ConstraintLayout root of the list video ad item together with its cover image, title
 * text and AdVideoView. Callers either inflate, which forwards the root to bind, or call bind on
 * an existing view. bind looks up cover, title and video_view in that order and constructs the
 * binding only once all three are found.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.widget.AdVideoView;

public final class JobItemListVideoAdBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView cover;

    public final TextView title;

    public final AdVideoView videoView;

    public JobItemListVideoAdBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, AdVideoView adVideoView) {
        this.rootLayout = constraintLayout;
        this.cover = imageView;
        this.title = textView;
        this.videoView = adVideoView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemListVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemListVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemListVideoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.job_item_list_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemListVideoAdBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the block is left with id still set to that view's
    // id. For example, a layout without video_view passes cover and title, breaks with id equal to
    // R.id.video_view, and the message names that resource.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      AdVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires the layout to inflate to a ConstraintLayout; another root type
      // throws ClassCastException.
      return new JobItemListVideoAdBinding((ConstraintLayout) rootView, cover, title, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
