/*
 * Gives typed access to the tree hole home tips dialog: a LinearLayout root, an AppPrimaryButton
 * and two AppCompatTextViews exposed as tvTitle and tvContent. inflate builds the layout and calls
 * bind. bind finds action_button, tv_title and tv_content in that order and throws on the first
 * missing one. The constructor takes the two text views under positional names and stores them in
 * the named fields.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class CommunityDialogTreeHoleHomeTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppPrimaryButton actionButton;

    /**
     * Holds the view found under tv_title; the constructor receives it as its textOne argument.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Holds the view found under tv_content; the constructor receives it as its textTwo argument.
     */
    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Argument order matters: the third argument becomes tvTitle and the fourth becomes tvContent.
     * Swapping them at a call site would swap the two fields without any error.
     */
    public CommunityDialogTreeHoleHomeTipsBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppPrimaryButton actionButton, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.tvTitle = textOne;
        this.tvContent = textTwo;
    }

  @NonNull
  public static CommunityDialogTreeHoleHomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogTreeHoleHomeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to shape layout params here; if attachToParent is true, addView
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.community_dialog_tree_hole_home_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogTreeHoleHomeTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. The lookup order is
    // action_button, tv_title, tv_content.
    missingId: {
      id = R.id.action_button;
      AppPrimaryButton actionButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView textOneFound = ViewBindings.findChildViewById(rootView, id);
      if (textOneFound == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView textTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (textTwoFound == null) {
        break missingId;
      }
      // Passes the tv_title view third and the tv_content view fourth, matching the constructor's
      // mapping. The root must be a LinearLayout.
      return new CommunityDialogTreeHoleHomeTipsBinding((LinearLayout) rootView, actionButtonFound, textOneFound, textTwoFound);
    }
    // Example: if tv_title is missing, the message names tv_title, and tv_content is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
