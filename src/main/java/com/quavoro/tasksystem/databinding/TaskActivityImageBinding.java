/*
 * Binds four child views of one layout to final fields under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up the children in fixed order and returns a binding only
 * when all are present, otherwise throwing with the name of the first id it could not find.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quavoro.shape.widget.ShapeTextView;

public final class TaskActivityImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ShapeTextView shapeText;

    public TaskActivityImageBinding(ConstraintLayout rootLayout2, AppCompatImageView imageView2, PhotoView photoView2, ProgressBar progressBar2, ShapeTextView shapeTextView) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.photoView = photoView2;
        this.progressBar = progressBar2;
        this.shapeText = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout parameters, but attach stays false so the call returns the
    // layout's own root, which bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.task_activity_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup; a break jumps past the return to the throw, so
    // the message names that id.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.photo_view;
      PhotoView photoViewV = ViewBindings.findChildViewById(rootView, id);
      if (photoViewV == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBarV = ViewBindings.findChildViewById(rootView, id);
      if (progressBarV == null) {
        break missingId;
      }
      id = R.id.shape_text;
      ShapeTextView shapeTextV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextV == null) {
        break missingId;
      }
      // Reached only with all four views non-null; throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new TaskActivityImageBinding((ConstraintLayout) rootView, imageViewV, photoViewV, progressBarV, shapeTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
