/*
 * Gives typed access to job_include_hr_face2f: a ShapeConstraintLayout root holding a
 * NestedScrollableHost, a RecyclerView and a ShapeTextView. The inflate overloads inflate the
 * layout without attaching and pass it to bind. bind looks up three ids in order and either
 * returns an instance with all four fields set or throws, naming the first id it could not find.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.recommend.widget.NestedScrollableHost;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobIncludeHrFace2fBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollableHost hostLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeText;

    public JobIncludeHrFace2fBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull NestedScrollableHost hostLayout, @NonNull RecyclerView recyclerView,
            @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
        this.hostLayout = hostLayout;
        this.recyclerView = recyclerView;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ShapeConstraintLayout that bind took from rootView by a cast.
        return rootLayout;
    }

  @NonNull
  public static JobIncludeHrFace2fBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams, and its layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobIncludeHrFace2fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent supplies LayoutParams of its own kind for the root, and the view stays detached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobIncludeHrFace2fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false. Attaching happens only in the branch below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_include_hr_face2f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobIncludeHrFace2fBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches below rootView, so recycler_view is found even if it sits inside
    // host_layout. For example, if shape_text is absent, two lookups succeed, and id holds
    // R.id.shape_text at the break.
    missingId: {
      id = R.id.host_layout;
      NestedScrollableHost hostLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // The layout root must be a ShapeConstraintLayout or this cast throws ClassCastException.
      return new JobIncludeHrFace2fBinding((ShapeConstraintLayout) rootView, hostLayout, recyclerView, shapeText);
    }
    // The failed id is turned into its package:id/entry resource name so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
