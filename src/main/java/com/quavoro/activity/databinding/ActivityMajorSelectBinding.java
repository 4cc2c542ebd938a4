/*
 * Binds the activity_major_select layout to typed fields. These are a search ShapeEditText with
 * clear and close ImageViews, a result RecyclerView, an empty-result TextView, a title and a
 * ShapeButton. The views are reached either through inflate, which builds and binds the layout, or
 * through bind on an existing root. bind checks all seven views by id and throws on the first
 * missing one, so a binding never holds a null view.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.shape.widget.ShapeButton;
import com.quavoro.shape.widget.ShapeEditText;

public final class ActivityMajorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton addCustomMajor;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emptyResult;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final ShapeEditText searchText;

  @NonNull
  public final TextView title;

  private ActivityMajorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton addCustomMajor, @NonNull ImageView clear, @NonNull ImageView close,
      @NonNull TextView emptyResult, @NonNull RecyclerView searchResult,
      @NonNull ShapeEditText searchText, @NonNull TextView title) {
    this.rootView = rootView;
    this.addCustomMajor = addCustomMajor;
    this.clear = clear;
    this.close = close;
    this.emptyResult = emptyResult;
    this.searchResult = searchResult;
    this.searchText = searchText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root. With true it
    // would be the parent, and bind would look for these ids below the wrong view.
    View root = inflater.inflate(R.layout.activity_major_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajorSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, from add_custom_major to title, so if both clear and title are
    // missing, only clear is reported.
    missingId: {
      id = R.id.add_custom_major;
      ShapeButton addCustomMajor = ViewBindings.findChildViewById(rootView, id);
      if (addCustomMajor == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_result;
      TextView emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.search_result;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_text;
      ShapeEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMajorSelectBinding((LinearLayout) rootView, addCustomMajor, clear, close,
          emptyResult, searchResult, searchText, title);
    }
    // The message carries the full resource name from getResourceName, which ends in id/ followed
    // by the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
