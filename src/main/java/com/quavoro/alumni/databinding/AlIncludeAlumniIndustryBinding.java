/*
 * Binds the industry section: a RecyclerView and a ShapeTextView under a ShapeLinearLayout root,
 * in the same shape as the company section binding. AlFragmentAlumniStatBinding binds it from the
 * included view, while the inflate overloads load it alone; both paths end in bind.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlIncludeAlumniIndustryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniIndustryBinding(ShapeLinearLayout shapeLinearLayout, RecyclerView recyclerView, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlIncludeAlumniIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlIncludeAlumniIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_include_alumni_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlIncludeAlumniIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is checked first, so with both children absent its name is the one reported.
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewV == null) {
        break missingId;
      }
      // Both children are found by this point, and the root must be a ShapeLinearLayout for the
      // cast to succeed.
      return new AlIncludeAlumniIndustryBinding((ShapeLinearLayout) rootView, recyclerViewV, shapeTextViewV);
    }
    // id holds the failed lookup when the labelled block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
