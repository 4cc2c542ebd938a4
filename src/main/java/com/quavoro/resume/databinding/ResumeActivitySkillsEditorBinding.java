/*
 * Binds a layout with a LinearLayoutCompat root to an included button layout, a title bar, a type
 * chooser, a tip text and two title-content rows. inflate creates the root and hands it to bind,
 * which checks the six ids in field order and wraps the included button's view in
 * ResumeLayoutOnlineResumeBtnBinding. This binding is built only when nothing is missing; a
 * missing id raises a NullPointerException with its full resource name.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivitySkillsEditorBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    /**
     * Stores the included layout's binding, not its view; the view found under online_resume_btn
     * is not kept as a separate field.
     */
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn;

    public final CustomTitleBar titleBar;

    public final ChooseTypeView chooseTypeView;

    public final AppCompatTextView tipText;

    public final TitleContentNextView titleContentOne;

    public final TitleContentNextView titleContentTwo;

    public ResumeActivitySkillsEditorBinding(LinearLayoutCompat rootView,
            ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn, CustomTitleBar titleBar,
            ChooseTypeView chooseTypeView, AppCompatTextView tipText,
            TitleContentNextView titleContentOne, TitleContentNextView titleContentTwo) {
        this.rootView = rootView;
        this.onlineResumeBtn = onlineResumeBtn;
        this.titleBar = titleBar;
        this.chooseTypeView = chooseTypeView;
        this.tipText = tipText;
        this.titleContentOne = titleContentOne;
        this.titleContentTwo = titleContentTwo;
    }

  @NonNull
  public static ResumeActivitySkillsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivitySkillsEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but inflation never attaches. If attaching is requested,
    // addView does it before bind, so a bind failure leaves the root already in parent.
    View root = inflater.inflate(R.layout.resume_activity_skills_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivitySkillsEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included button is checked first, so if it and any later view are both absent, the
      // error names online_resume_btn.
      id = R.id.online_resume_btn;
      View onlineResumeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeBtnView == null) {
        break missingId;
      }
      // The nested binding is made here, before title_bar is looked up.
      ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeBtnView);

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.choose_type_view;
      ChooseTypeView chooseTypeView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTypeView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_content_one;
      TitleContentNextView titleContentOne = ViewBindings.findChildViewById(rootView, id);
      if (titleContentOne == null) {
        break missingId;
      }

      id = R.id.title_content_two;
      TitleContentNextView titleContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleContentTwo == null) {
        break missingId;
      }

      // All six references are non-null at this point, so every field of a binding made by bind is
      // non-null.
      return new ResumeActivitySkillsEditorBinding((LinearLayoutCompat) rootView, onlineResumeBtn, titleBar, chooseTypeView, tipText, titleContentOne, titleContentTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
