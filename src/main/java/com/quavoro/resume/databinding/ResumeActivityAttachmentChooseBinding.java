/*
 * Binds a layout whose LinearLayout root holds two LinearLayout options and a CustomTitleBar.
 * inflate hands the inflated root to bind. bind casts the root first, then looks up each child in
 * order inside a labeled block; the first missing child ends the block, and its id is reported in
 * a NullPointerException.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityAttachmentChooseBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout firstOption;
    public final CustomTitleBar titleBar;
    public final LinearLayout secondOption;

    public ResumeActivityAttachmentChooseBinding(LinearLayout rootLayout, LinearLayout firstOption, CustomTitleBar titleBar, LinearLayout secondOption) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.titleBar = titleBar;
        this.secondOption = secondOption;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
  @NonNull
  public static ResumeActivityAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attaching is asked for,
    // addView does it afterwards.
    View root = inflater.inflate(R.layout.resume_activity_attachment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityAttachmentChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when all children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.first_option;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.second_option;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      return new ResumeActivityAttachmentChooseBinding(rootLayout, firstOption, titleBar, secondOption);
    }
    // Reached only by break. id then holds whichever of first_option, title_bar or second_option
    // was searched last; for example, it is R.id.title_bar if the first option was found but the
    // title bar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
