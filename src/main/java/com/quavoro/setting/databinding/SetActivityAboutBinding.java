/*
 * Binds the views of the about screen's layout to public final fields. inflate() inflates
 * set_activity_about, adds it to a parent only when asked, and hands the root to bind(). bind()
 * requires a LinearLayout root and ten children, checks them one after another, and stops at the
 * first one missing with a NullPointerException that names it. getRoot() returns the same
 * LinearLayout.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class SetActivityAboutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView versionText;

    public final TextView aboutText;

    public final TextView privacyText;

    public final TextView serviceText;

    public final FrameLayout firstFrame;

    public final TextView detailText;

    public final TextView hintText;

    public final CustomTitleBar titleBar;

    public final FrameLayout secondFrame;

    public final TextView footerText;

    /**
     * Stores the views in parameter order without checking them. Seven TextView and two
     * FrameLayout parameters are told apart only by position, so swapping two of the same type
     * compiles but binds the wrong view.
     */
    public SetActivityAboutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, FrameLayout frameLayout, TextView textView5, TextView textView6, CustomTitleBar customTitleBar, FrameLayout frameLayout2, TextView textView7) {
        this.rootLayout = linearLayout;
        this.versionText = textView;
        this.aboutText = textView2;
        this.privacyText = textView3;
        this.serviceText = textView4;
        this.firstFrame = frameLayout;
        this.detailText = textView5;
        this.hintText = textView6;
        this.titleBar = customTitleBar;
        this.secondFrame = frameLayout2;
        this.footerText = textView7;
    }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent, not the
    // layout root that bind() needs. A given parent still supplies layout params. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.set_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return to the throw, with id still
    // holding the ID that failed. For example, if every view up to first_frame exists but
    // detail_text does not, id is R.id.detail_text at the break.
    missingId: {
      // The root is cast before any child is checked, so a root of another class fails with
      // ClassCastException, not the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.service_text;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.first_frame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.second_frame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new SetActivityAboutBinding(rootLayout, versionText, aboutText, privacyText, serviceText, firstFrame, detailText, hintText, titleBar, secondFrame, footerText);
    }
    // getResourceName gives a name of the form package:id/entry; if the ID is not in the resources
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
