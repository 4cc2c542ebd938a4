/*
 * Binds tv_item_position_info_title: a ShapeConstraintLayout root, a nested
 * TvMergeFilterContainerBinding and an AppCompatTextView. bind finds the filter container view,
 * binds it through TvMergeFilterContainerBinding.bind, then finds the text view. A null lookup
 * ends the labelled block, and the resulting NullPointerException names the missing ID.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvItemPositionInfoTitleBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;
    /**
     * A nested binding, not a view, built during bind from the filter_container child.
     */
    public final TvMergeFilterContainerBinding filterContainer;

    /**
     * Filled from the text_view ID.
     */
    public final AppCompatTextView tvInternNum;

    public TvItemPositionInfoTitleBinding(ShapeConstraintLayout rootView, TvMergeFilterContainerBinding filterContainer, AppCompatTextView textView) {
        this.rootView = rootView;
        this.filterContainer = filterContainer;
        this.tvInternNum = textView;
    }

  @NonNull
  public static TvItemPositionInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemPositionInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_position_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemPositionInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_container;
      View filterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerView == null) {
        break missingId;
      }
      // The nested bind runs before the text view is looked up, so any failure inside it is raised
      // first, even when text_view is also missing.
      TvMergeFilterContainerBinding filterContainer = TvMergeFilterContainerBinding.bind(filterContainerView);

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TvItemPositionInfoTitleBinding((ShapeConstraintLayout) rootView, filterContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
