/*
 * Binds the resume_view_item_extral layout directly into an existing ResumeExtraItemView, which
 * serves as root and receives a RecyclerView and a title text. inflate attaches the inflated
 * content to parent and binds parent itself, so no new root view is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.detail.widget.ResumeExtraItemView;

public final class ResumeViewItemExtralBinding implements ViewBinding {
    public final ResumeExtraItemView rootView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public ResumeViewItemExtralBinding(ResumeExtraItemView rootView,
            RecyclerView recyclerView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

  @NonNull
  public static ResumeViewItemExtralBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the inflated content is attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.resume_view_item_extral, parent);
    // bind is given parent, not the inflated view, so parent must be a ResumeExtraItemView;
    // otherwise the cast in bind throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static ResumeViewItemExtralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler_view then title_text; if both are missing, the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ResumeViewItemExtralBinding((ResumeExtraItemView) rootView, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
