/*
 * Binds a layout with a LinearLayout root to three title-content rows, an included button layout,
 * a RecyclerView, a title bar and two text views. The inflate overloads inflate the layout,
 * optionally add it to a parent, then call bind. bind looks up the eight children in field order,
 * wraps the included button view in its own binding, and constructs this binding only if every
 * lookup succeeds. The first absent id ends bind with a NullPointerException carrying its resource
 * name.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivityShowcaseBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TitleContentNextView titleContentOne;

    public final TitleContentNextView titleContentTwo;

    public final TitleContentNextView titleContentThree;

    /**
     * Holds a nested binding rather than a view; it is built by
     * ResumeLayoutOnlineResumeBtnBinding.bind from the child found under online_resume_btn.
     */
    public final ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public ResumeActivityShowcaseBinding(LinearLayout rootView,
            TitleContentNextView titleContentOne, TitleContentNextView titleContentTwo,
            TitleContentNextView titleContentThree, ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn,
            RecyclerView recyclerView, CustomTitleBar titleBar, TextView firstTextView,
            TextView secondTextView) {
        this.rootView = rootView;
        this.titleContentOne = titleContentOne;
        this.titleContentTwo = titleContentTwo;
        this.titleContentThree = titleContentThree;
        this.onlineResumeBtn = onlineResumeBtn;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

  @NonNull
  public static ResumeActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply LayoutParams. When
    // attachToParent is true the root is added before bind runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.resume_activity_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break always reports the id just searched. With
    // all three title-content rows found and online_resume_btn absent, the message names
    // online_resume_btn.
    missingId: {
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

      id = R.id.title_content_three;
      TitleContentNextView titleContentThree = ViewBindings.findChildViewById(rootView, id);
      if (titleContentThree == null) {
        break missingId;
      }

      id = R.id.online_resume_btn;
      View onlineResumeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeBtnView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before recycler_view and the
      // later ids are checked.
      ResumeLayoutOnlineResumeBtnBinding onlineResumeBtn = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeBtnView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type in the layout ends with a
      // ClassCastException.
      return new ResumeActivityShowcaseBinding((LinearLayout) rootView, titleContentOne, titleContentTwo, titleContentThree, onlineResumeBtn, recyclerView, titleBar, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
