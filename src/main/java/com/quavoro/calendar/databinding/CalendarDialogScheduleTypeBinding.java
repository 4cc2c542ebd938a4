/*
 * Binds a dialog layout whose root is a ShapeLinearLayout holding a title text view and a
 * RecyclerView. Both inflate overloads end in bind, which looks the two children up by ID. It
 * either builds the binding or throws a NullPointerException naming the first one it could not
 * find.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class CalendarDialogScheduleTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleTextView;

    public CalendarDialogScheduleTypeBinding(@NonNull ShapeLinearLayout rootView,
                                             @NonNull AppCompatTextView titleTextView, @NonNull RecyclerView recyclerView) {
        super();
        this.rootLayout = rootView;
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Delegates with no parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static CalendarDialogScheduleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogScheduleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // addView below does the attaching. Passing attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.calendar_dialog_schedule_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogScheduleTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the throw below with id still set to
    // the failing ID.
    missingId: {
      id = R.id.title_text_view;
      AppCompatTextView titleTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      return new CalendarDialogScheduleTypeBinding((ShapeLinearLayout) rootView, titleTextViewV, recyclerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
