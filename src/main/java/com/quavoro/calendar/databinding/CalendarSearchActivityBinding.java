/*
 * Binds a search screen with a ConstraintLayout root containing a back image, a search bar layout,
 * a cancel text, a ShapeEditText, a RecyclerView, a StateFrameLayout and a separator view. bind
 * resolves these seven children by ID in that order, stopping at the first absent one with a
 * NullPointerException that names its resource. Otherwise it returns a binding holding all eight
 * views. The inflate overloads only create the root and hand it to bind.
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

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeEditText;

public final class CalendarSearchActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView cancelTextView;

    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeEditText searchEditText;

    @NonNull
    public final View separatorView;

    /**
     * rootView and searchLayout are both ConstraintLayouts, so passing them in swapped order
     * compiles; separatorView, typed as View, accepts any view.
     */
    public CalendarSearchActivityBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView backImageView, @NonNull ConstraintLayout searchLayout,
                                         @NonNull AppCompatTextView cancelTextView, @NonNull ShapeEditText searchEditText,
                                         @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout, @NonNull View separatorView) {
        super();
        this.rootLayout = rootView;
        this.cancelTextView = cancelTextView;
        this.backImageView = backImageView;
        this.stateFrameLayout = stateFrameLayout;
        this.searchLayout = searchLayout;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static CalendarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned view the new root even when a
    // parent is given, which bind relies on.
    View root = inflater.inflate(R.layout.calendar_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a lookup
    // came back null.
    missingId: {
      id = R.id.back_image_view;
      AppCompatImageView backImageViewV = ViewBindings.findChildViewById(rootView, id);
      if (backImageViewV == null) {
        break missingId;
      }
      id = R.id.search_layout;
      // The search bar is looked up as its own ConstraintLayout child; it is not the root,
      // although both share a type.
      ConstraintLayout searchLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutV == null) {
        break missingId;
      }
      id = R.id.cancel_text_view;
      AppCompatTextView cancelTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextViewV == null) {
        break missingId;
      }
      id = R.id.search_edit_text;
      ShapeEditText searchEditTextV = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextV == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }
      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayoutV == null) {
        break missingId;
      }
      id = R.id.separator_view;
      // Declared as View, so only absence, never the view's class, can fail this lookup.
      View separatorViewV = ViewBindings.findChildViewById(rootView, id);
      if (separatorViewV == null) {
        break missingId;
      }
      // The root cast is the last step; a root of another class throws ClassCastException instead
      // of the missing-view exception.
      return new CalendarSearchActivityBinding((ConstraintLayout) rootView, backImageViewV, searchLayoutV, cancelTextViewV, searchEditTextV, recyclerViewV, stateFrameLayoutV, separatorViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
