/*
 * Inflates the detail screen layout and looks up its required child views, returning a holder
 * whose fields point at the root LinearLayout, the state layout and the title bar. The
 * single-argument inflate is the only way the code shown builds one. A missing view makes inflate
 * throw instead of returning a partly filled object.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  public ResumeActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ResumeActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back unattached and its own layout_ attributes have
    // no parent to resolve against. The caller decides where getRoot() is added.
    View rootView = inflater.inflate(R.layout.resume_activity_detail, null, false);
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ResumeActivityDetailBinding((LinearLayout) rootView, stateLayout, titleBar);
    }
    // Example: if state_layout is absent, id still holds R.id.state_layout and the message ends
    // with its name in package:type/entry form. title_bar is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
