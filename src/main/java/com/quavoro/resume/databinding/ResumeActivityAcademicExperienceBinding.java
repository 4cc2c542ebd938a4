/*
 * Binds the views of the academic-experience layout to final fields, so callers reach them without
 * id lookups. inflate inflates the layout and hands its root to bind. bind finds each required
 * child by id, in a fixed order, inside a labeled block; the first null breaks out to an error
 * that names that id. The root must be a LinearLayoutCompat and becomes the result of getRoot.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivityAcademicExperienceBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final View viewD;
    public final CustomTitleBar titleBar;
    public final TextView textA;
    public final View viewE;
    public final TextView textB;
    public final TextView textC;
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButton;
    public final TitleContentNextView itemA;
    public final TitleContentNextView itemB;
    public final TitleContentNextView itemC;

    /**
     * Parameters are grouped by type, not in field order. Since most of them are Views, swapping
     * two arguments still compiles, so callers must follow this order exactly.
     */
    public ResumeActivityAcademicExperienceBinding(View viewA, View viewB, View viewC, View viewD, View viewE, TextView textA, TextView textB, TextView textC, LinearLayoutCompat rootLayout, CustomTitleBar titleBar, ResumeLayoutOnlineResumeBtnBinding onlineResumeButton, TitleContentNextView itemA, TitleContentNextView itemB, TitleContentNextView itemC) {
        this.rootLayout = rootLayout;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.titleBar = titleBar;
        this.textA = textA;
        this.viewE = viewE;
        this.textB = textB;
        this.textC = textC;
        this.onlineResumeButton = onlineResumeButton;
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
    }

  @NonNull
  public static ResumeActivityAcademicExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout params declared on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityAcademicExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.resume_activity_academic_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityAcademicExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that was not found.
    missingId: {
      id = R.id.view_a;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }
      id = R.id.view_b;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }
      id = R.id.view_c;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }
      id = R.id.view_d;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }
      id = R.id.view_e;
      View viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }
      id = R.id.text_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }
      id = R.id.text_b;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }
      id = R.id.text_c;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.online_resume_button;
      // The included button layout is looked up as a plain View and then wrapped in its own
      // binding class.
      View onlineResumeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeButtonView == null) {
        break missingId;
      }
      // This runs before the item lookups, so a failure inside it surfaces ahead of a missing
      // item_a, item_b or item_c.
      ResumeLayoutOnlineResumeBtnBinding onlineResumeButton = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeButtonView);
      id = R.id.item_a;
      TitleContentNextView itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }
      id = R.id.item_b;
      TitleContentNextView itemB = ViewBindings.findChildViewById(rootView, id);
      if (itemB == null) {
        break missingId;
      }
      id = R.id.item_c;
      TitleContentNextView itemC = ViewBindings.findChildViewById(rootView, id);
      if (itemC == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat. It
      // is reached only after all thirteen child lookups succeed.
      return new ResumeActivityAcademicExperienceBinding(viewA, viewB, viewC, viewD, viewE, textA, textB, textC, (LinearLayoutCompat) rootView, titleBar, onlineResumeButton, itemA, itemB, itemC);
    }
    // Reached only through break. For example, with text_b missing, id holds R.id.text_b and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        // Returns the same LinearLayoutCompat that bind cast from the inflated root.
        return rootLayout;
    }
}
