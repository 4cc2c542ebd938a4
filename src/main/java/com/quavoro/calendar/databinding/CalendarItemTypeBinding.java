/*
 * Binds a layout with a ConstraintLayout root holding an image, a RecyclerView and a title text
 * view. bind finds the three children by ID in that order. A null result jumps out of the labeled
 * block and throws a NullPointerException with the resource name, while success builds the binding
 * with the root cast to ConstraintLayout.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CalendarItemTypeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The three child parameters have distinct types, so a misordered call fails to compile.
     */
    public CalendarItemTypeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
                                   @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleTextView) {
        super();
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static CalendarItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the return value the new root;
    // attachToParent then decides whether addView attaches it.
    View root = inflater.inflate(R.layout.calendar_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can also take a root inflated elsewhere, as long as it is a ConstraintLayout with all
    // three IDs among its descendants.
    return bind(root);
  }

  @NonNull
  public static CalendarItemTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      AppCompatTextView titleTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewV == null) {
        break missingId;
      }
      return new CalendarItemTypeBinding((ConstraintLayout) rootView, imageViewV, recyclerViewV, titleTextViewV);
    }
    // Runs only after a break, when some child ID produced null; id names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
