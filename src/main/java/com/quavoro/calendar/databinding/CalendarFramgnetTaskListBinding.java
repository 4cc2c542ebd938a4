/*
 * Binds a task-list layout whose root is a StateFrameLayout, exposed both as the stateFrameLayout
 * field and through getRoot. The root contains a RecyclerView, a ShapeFrameLayout and an
 * AppPrimaryButton. inflate delegates to bind, which finds each child by ID in that order. bind
 * returns the binding or throws a NullPointerException naming the first missing child.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;

public final class CalendarFramgnetTaskListBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeFrameLayout shapeFrameLayout;

    /**
     * Takes recyclerView, shapeFrameLayout and primaryButton in lookup order, which differs from
     * field declaration order; their distinct types keep a misordered call from compiling.
     */
    public CalendarFramgnetTaskListBinding(@NonNull StateFrameLayout stateFrameLayout,
                                           @NonNull RecyclerView recyclerView, @NonNull ShapeFrameLayout shapeFrameLayout,
                                           @NonNull AppPrimaryButton primaryButton) {
        super();
        this.stateFrameLayout = stateFrameLayout;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.shapeFrameLayout = shapeFrameLayout;
    }

    /**
     * The root has no separate field; getRoot returns the stateFrameLayout field itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        return stateFrameLayout;
    }

  @NonNull
  public static CalendarFramgnetTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFramgnetTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, since the addView below dereferences
    // it.
    View root = inflater.inflate(R.layout.calendar_framgnet_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFramgnetTaskListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.shape_frame_layout;
      ShapeFrameLayout shapeFrameLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrameLayoutV == null) {
        break missingId;
      }
      id = R.id.primary_button;
      AppPrimaryButton primaryButtonV = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonV == null) {
        break missingId;
      }
      // Casting rootView to StateFrameLayout throws ClassCastException if bind is given a view of
      // another class, even after all three children were found.
      return new CalendarFramgnetTaskListBinding((StateFrameLayout) rootView, recyclerViewV, shapeFrameLayoutV, primaryButtonV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
