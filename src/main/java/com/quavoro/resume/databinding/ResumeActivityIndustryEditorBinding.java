/*
 * Inflates the industry-editor layout and binds its two required children, a RecyclerView and the
 * title bar, into a holder rooted at a LinearLayoutCompat. bind works on any view tree that holds
 * those ids; inflate just creates the tree, optionally attaches it, and passes it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityIndustryEditorBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTitleBar titleBar;

  public ResumeActivityIndustryEditorBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull RecyclerView recycler, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ResumeActivityIndustryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityIndustryEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind and the final
    // cast expect. Adding it to parent happens separately just below.
    View root = inflater.inflate(R.layout.resume_activity_industry_editor, parent, false);
    // A true flag needs a non-null parent, and the root is attached before binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityIndustryEditorBinding bind(@NonNull View rootView) {
    int id;
    // recycler is searched first, so when both views are missing the message names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new ResumeActivityIndustryEditorBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, recycler, titleBar);
    }
    // Reached only by a break. The message carries the full resource name of the id that was being
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
