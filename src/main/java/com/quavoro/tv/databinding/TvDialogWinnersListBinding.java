/*
 * Binds the winners list dialog layout: a ConstraintLayout root with an image view, a RecyclerView
 * and a StateFrameLayout. inflate builds the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind looks up the three children in that order and fails with the first
 * missing id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class TvDialogWinnersListBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final StateFrameLayout stateFrameLayout;

public TvDialogWinnersListBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
        @NonNull StateFrameLayout stateFrameLayout) {
    this.root = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
}

  @NonNull
  public static TvDialogWinnersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogWinnersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the inflated layout's own root. With true, LayoutInflater would
    // return parent, and the later cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.tv_dialog_winners_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogWinnersListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new TvDialogWinnersListBinding((ConstraintLayout) rootView, imageView, recyclerView, stateFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
