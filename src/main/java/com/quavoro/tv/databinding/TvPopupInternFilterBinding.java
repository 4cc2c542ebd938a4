/*
 * Gives typed access to the title text and filter list of the tv_popup_intern_filter layout.
 * inflate creates the tree and passes its root to bind, which finds both children by id or throws
 * naming the first absent one.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvPopupInternFilterBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView titleText;
    public final RecyclerView filterList;

    public TvPopupInternFilterBinding(
            FrameLayout rootLayout,
            AppCompatTextView titleText,
            RecyclerView filterList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.filterList = filterList;
    }

  @NonNull
  public static TvPopupInternFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPopupInternFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.tv_popup_intern_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPopupInternFilterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the view that failed: if title_text is absent, filter_list is not
    // looked up.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // Casting the root requires it to be a FrameLayout.
      return new TvPopupInternFilterBinding((FrameLayout) rootView, titleText, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
