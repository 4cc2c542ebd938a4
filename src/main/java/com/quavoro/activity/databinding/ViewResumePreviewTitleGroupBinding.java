/*
 * Binds a title group made of a title text and a LinearLayout content container. inflate places
 * the layout's views straight into the required parent and binds that parent, so getRoot returns
 * the caller's container; bind throws, naming the first id it cannot find, if either child is
 * missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ViewResumePreviewTitleGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private ViewResumePreviewTitleGroupBinding(@NonNull View rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewTitleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check backs up the annotation, which is not enforced; a null parent fails with
    // the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so the returned view is ignored and parent is
    // bound instead.
    inflater.inflate(R.layout.view_resume_preview_title_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResumePreviewTitleGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewResumePreviewTitleGroupBinding(rootView, llContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
