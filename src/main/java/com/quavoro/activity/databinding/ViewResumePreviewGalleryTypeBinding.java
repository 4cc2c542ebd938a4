/*
 * Binds the preview gallery layout: a RecyclerView for pictures and three texts for name,
 * description and link. Both inflate overloads funnel into bind, which resolves the four ids in
 * order and constructs the binding only when all are present; otherwise it throws with the
 * resource name of the first id not found.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ViewResumePreviewGalleryTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type after the child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvGalleryDes;

  @NonNull
  public final TextView tvGalleryLink;

  @NonNull
  public final TextView tvGalleryName;

  private ViewResumePreviewGalleryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPic, @NonNull TextView tvGalleryDes, @NonNull TextView tvGalleryLink,
      @NonNull TextView tvGalleryName) {
    this.rootView = rootView;
    this.rvPic = rvPic;
    this.tvGalleryDes = tvGalleryDes;
    this.tvGalleryLink = tvGalleryLink;
    this.tvGalleryName = tvGalleryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewGalleryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewGalleryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false here, with the explicit addView below done only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_resume_preview_gallery_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewGalleryTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found; for
    // instance, a layout lacking tv_gallery_link reports that entry even if tv_gallery_name is
    // also absent.
    missingId: {
      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_gallery_des;
      TextView tvGalleryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryDes == null) {
        break missingId;
      }

      id = R.id.tv_gallery_link;
      TextView tvGalleryLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryLink == null) {
        break missingId;
      }

      id = R.id.tv_gallery_name;
      TextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryName == null) {
        break missingId;
      }

      return new ViewResumePreviewGalleryTypeBinding((LinearLayout) rootView, rvPic, tvGalleryDes,
          tvGalleryLink, tvGalleryName);
    }
    // Resolves the missing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
