/*
 * Binds a layout with a FrameLayout root to a single LinkageRecyclerview child, and offers only
 * the three-argument inflate plus bind.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;
import com.quavoro.resume.ui.skillseditor.search.view.LinkageRecyclerview;

/**
 * The skill dictionary page of the skill search: the category and skill lists side by side.
 */
public final class ResumeFragmentLinkageRecyclerviewBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Found under linkage_recyclerview; bind never returns a binding with this field null.
     */
    public final LinkageRecyclerview linkageRecyclerview;

    public ResumeFragmentLinkageRecyclerviewBinding(FrameLayout rootView, LinkageRecyclerview linkageRecyclerview) {
        this.rootView = rootView;
        this.linkageRecyclerview = linkageRecyclerview;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ResumeFragmentLinkageRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. The addView below does, and then parent must be non-null.
    View root = inflater.inflate(R.layout.resume_fragment_linkage_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFragmentLinkageRecyclerviewBinding bind(@NonNull View rootView) {
    // The single lookup passes the id directly and uses no id variable or labelled block.
    LinkageRecyclerview linkageRecyclerview = ViewBindings.findChildViewById(rootView, R.id.linkage_recyclerview);
    if (linkageRecyclerview == null) {
      // The message is a fixed string that does not go through getResourceName, so it reads
      // "Missing required view with ID: linkage_recyclerview".
      throw new NullPointerException("Missing required view with ID: linkage_recyclerview");
    }
    // The cast requires the layout root to be a FrameLayout.
    return new ResumeFragmentLinkageRecyclerviewBinding((FrameLayout) rootView, linkageRecyclerview);
  }
}
