/*
 * Binds course_item_community: a ConstraintLayout root holding a divider, three TextViews for
 * title, author and time, and a RecyclerView. bind looks these up by ID in that order and builds
 * the binding only when all five exist. The first missing one is named in a NullPointerException
 * by its resource name.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CourseItemCommunityBinding implements ViewBinding {
    public final TextView authorText;

    public final View divider;

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Unlike the field order, the root is the fifth argument here: divider, title, author, time,
     * root, recyclerView, which is the order bind passes them.
     */
    public CourseItemCommunityBinding(View divider, TextView title, TextView textAuthor, TextView textTime, ConstraintLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = title;
        this.authorText = textAuthor;
        this.timeText = textTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root, not parent, is returned for bind;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.course_item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up as a plain View, so any view type carrying that ID satisfies it.
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.author_text;
      TextView authorTextV = ViewBindings.findChildViewById(rootView, id);
      if (authorTextV == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeTextV = ViewBindings.findChildViewById(rootView, id);
      if (timeTextV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException rather than the missing-view error.
      return new CourseItemCommunityBinding(dividerV, titleTextV, authorTextV, timeTextV, (ConstraintLayout) rootView, recyclerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
