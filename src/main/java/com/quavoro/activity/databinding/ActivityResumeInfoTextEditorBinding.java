/*
 * Binds the activity_resume_info_text_editor layout, a LinearLayout holding an edit field, a clear
 * icon, a RecyclerView, a title bar and two text views. inflate builds the tree from the layout
 * and hands its root to bind. bind finds the six children by ID and either returns a binding with
 * every field set or throws. The object keeps no state other than these final view references, so
 * one binding belongs to one inflated tree.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

@SuppressWarnings("unused")
public final class ActivityResumeInfoTextEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvAssociate;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitle;

  private ActivityResumeInfoTextEditorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivClear,
      @NonNull RecyclerView rvAssociate, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.rvAssociate = rvAssociate;
    this.titleBar = titleBar;
    this.tvLength = tvLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeInfoTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeInfoTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps one path for both cases while still letting
    // parent supply layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_resume_info_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeInfoTextEditorBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, et_content first and tv_title last, and id is set
    // before each one. So if both iv_clear and tv_length are missing, only iv_clear is reported.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rv_associate;
      RecyclerView rvAssociate = ViewBindings.findChildViewById(rootView, id);
      if (rvAssociate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only once all six children are found, and throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityResumeInfoTextEditorBinding((LinearLayout) rootView, etContent, ivClear,
          rvAssociate, titleBar, tvLength, tvTitle);
    }
    // getResourceName yields package:type/entry, for example com.quavoro.activity:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
