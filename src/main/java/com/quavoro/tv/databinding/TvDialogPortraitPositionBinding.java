/*
 * Binds R.layout.tv_dialog_portrait_position: a RecyclerView under a LinearLayout root, stored in
 * the field view. inflate passes the new root to bind, which throws a NullPointerException naming
 * the id if that RecyclerView is absent.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvDialogPortraitPositionBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  /**
   * Holds the RecyclerView with id view, received as the constructor's positionList argument.
   */
  public final RecyclerView view;

  public TvDialogPortraitPositionBinding(LinearLayout rootView, RecyclerView positionList) {
    this.rootLayout = rootView;
    this.view = positionList;
  }

  @NonNull
  public static TvDialogPortraitPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogPortraitPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_dialog_portrait_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogPortraitPositionBinding bind(@NonNull View rootView) {
    // With a single child to check, the lookup and its failure are written inline rather than in a
    // labeled block.
    int id = R.id.view;
    RecyclerView view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Requires a LinearLayout root.
    return new TvDialogPortraitPositionBinding((LinearLayout) rootView, view);
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
