package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the root, one RecyclerView and the title bar. Fields are final and set only by the
 * constructor.
 */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
