/*
 * Gives typed access to the resume_view_preview_content layout: a LinearLayoutCompat root with
 * seven PreviewResumeTitleGroupView sections, an avatar, a job-intention view and three text
 * fields. inflate builds the layout detached, optionally adds it to parent, and calls bind. bind
 * looks up twelve ids in a fixed order and, once all are found, casts the root and constructs the
 * binding; the first missing id ends the search with a NullPointerException naming it.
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

import com.quavoro.resume.ui.preview.view.PreviewJobIntentionView;
import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;
import com.quavoro.roundview.RoundImageView;

public final class ResumeViewPreviewContentBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final PreviewResumeTitleGroupView titleGroupOne;

    public final PreviewResumeTitleGroupView titleGroupTwo;

    public final PreviewResumeTitleGroupView titleGroupThree;

    public final PreviewResumeTitleGroupView titleGroupFour;

    public final PreviewResumeTitleGroupView titleGroupFive;

    public final PreviewResumeTitleGroupView titleGroupSix;

    public final PreviewResumeTitleGroupView titleGroupSeven;

    public final RoundImageView avatarImage;

    public final PreviewJobIntentionView jobIntentionView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    /**
     * Assigns the views as passed with no checks, so the seven title-group arguments, which share
     * one type, bind to the wrong fields if given out of order.
     */
    public ResumeViewPreviewContentBinding(LinearLayoutCompat rootView,
            PreviewResumeTitleGroupView titleGroupOne, PreviewResumeTitleGroupView titleGroupTwo,
            PreviewResumeTitleGroupView titleGroupThree,
            PreviewResumeTitleGroupView titleGroupFour,
            PreviewResumeTitleGroupView titleGroupFive, PreviewResumeTitleGroupView titleGroupSix,
            PreviewResumeTitleGroupView titleGroupSeven, RoundImageView avatarImage,
            PreviewJobIntentionView jobIntentionView, AppCompatTextView textOne,
            AppCompatTextView textTwo, AppCompatTextView textThree) {
        this.rootView = rootView;
        this.titleGroupOne = titleGroupOne;
        this.titleGroupTwo = titleGroupTwo;
        this.titleGroupThree = titleGroupThree;
        this.titleGroupFour = titleGroupFour;
        this.titleGroupFive = titleGroupFive;
        this.titleGroupSix = titleGroupSix;
        this.titleGroupSeven = titleGroupSeven;
        this.avatarImage = avatarImage;
        this.jobIntentionView = jobIntentionView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

  @NonNull
  public static ResumeViewPreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created unattached and its root layout_ attributes get no
    // container to become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewPreviewContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view and can be passed to bind.
    View root = inflater.inflate(R.layout.resume_view_preview_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewPreviewContentBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; for example, if title_group_three and text_two are both
    // missing, the exception names title_group_three since it comes first.
    int id;
    missingId: {
      id = R.id.title_group_one;
      // findChildViewById returns the first match among rootView's descendants, so each id must be
      // unique in this tree for the intended views to be bound.
      PreviewResumeTitleGroupView titleGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupOne == null) {
        break missingId;
      }

      id = R.id.title_group_two;
      PreviewResumeTitleGroupView titleGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupTwo == null) {
        break missingId;
      }

      id = R.id.title_group_three;
      PreviewResumeTitleGroupView titleGroupThree = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupThree == null) {
        break missingId;
      }

      id = R.id.title_group_four;
      PreviewResumeTitleGroupView titleGroupFour = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupFour == null) {
        break missingId;
      }

      id = R.id.title_group_five;
      PreviewResumeTitleGroupView titleGroupFive = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupFive == null) {
        break missingId;
      }

      id = R.id.title_group_six;
      PreviewResumeTitleGroupView titleGroupSix = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupSix == null) {
        break missingId;
      }

      id = R.id.title_group_seven;
      PreviewResumeTitleGroupView titleGroupSeven = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupSeven == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The job-intention view is stored as a view only; its own children are not bound here.
      id = R.id.job_intention_view;
      PreviewJobIntentionView jobIntentionView = ViewBindings.findChildViewById(rootView, id);
      if (jobIntentionView == null) {
        break missingId;
      }

      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast is made only after all twelve children are found, so a wrong
      // root type throws ClassCastException at this point.
      return new ResumeViewPreviewContentBinding((LinearLayoutCompat) rootView, titleGroupOne, titleGroupTwo, titleGroupThree, titleGroupFour, titleGroupFive, titleGroupSix, titleGroupSeven, avatarImage, jobIntentionView, textOne, textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the id's resource name, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
