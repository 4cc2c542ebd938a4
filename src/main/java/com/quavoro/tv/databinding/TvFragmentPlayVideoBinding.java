/*
 * Binds the play-video fragment layout: a ConstraintLayout root with a NewMsgShapeTextView, an
 * IMRecycleView, a RecyclerView, two ShapeTextViews and a LittleVideoView. The inflate overloads
 * create the tree and defer to bind. bind finds the six children in the same order the constructor
 * takes them, and either returns the binding or throws naming the first id not found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.little.widget.NewMsgShapeTextView;

public final class TvFragmentPlayVideoBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final NewMsgShapeTextView newMsgShapeTextView;

/**
 * imRecycleView and recyclerView come from different ids, im_recycle_view and recycler_view, so
 * they hold different view objects.
 */
@NonNull
public final IMRecycleView imRecycleView;

@NonNull
public final RecyclerView recyclerView;

/**
 * This ShapeTextView is the com.quavoro.shape.widget class, not the baselibrary shapeView class
 * used in the dialog bindings.
 */
@NonNull
public final ShapeTextView firstShapeTextView;

/**
 * Same class as firstShapeTextView; the two are told apart only by their ids,
 * first_shape_text_view and second_shape_text_view.
 */
@NonNull
public final ShapeTextView secondShapeTextView;

@NonNull
public final LittleVideoView littleVideoView;

public TvFragmentPlayVideoBinding(@NonNull ConstraintLayout rootView,
        @NonNull NewMsgShapeTextView newMsgShapeTextView, @NonNull IMRecycleView imRecycleView,
        @NonNull RecyclerView recyclerView, @NonNull ShapeTextView firstShapeTextView,
        @NonNull ShapeTextView secondShapeTextView, @NonNull LittleVideoView littleVideoView) {
    this.root = rootView;
    this.newMsgShapeTextView = newMsgShapeTextView;
    this.imRecycleView = imRecycleView;
    this.recyclerView = recyclerView;
    this.firstShapeTextView = firstShapeTextView;
    this.secondShapeTextView = secondShapeTextView;
    this.littleVideoView = littleVideoView;
}

  @NonNull
  public static TvFragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached so bind receives the layout root. addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tv_fragment_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups run in constructor order. Any null breaks out with id left at that view, so
      // the first absent one is reported.
      id = R.id.new_msg_shape_text_view;
      NewMsgShapeTextView newMsgShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newMsgShapeTextView == null) {
        break missingId;
      }

      id = R.id.im_recycle_view;
      IMRecycleView imRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imRecycleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById is cast to the declared ShapeTextView type, so a view of another class
      // under this id throws ClassCastException here rather than at use.
      id = R.id.first_shape_text_view;
      ShapeTextView firstShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeTextView == null) {
        break missingId;
      }

      id = R.id.second_shape_text_view;
      ShapeTextView secondShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeTextView == null) {
        break missingId;
      }

      id = R.id.little_video_view;
      LittleVideoView littleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (littleVideoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TvFragmentPlayVideoBinding((ConstraintLayout) rootView, newMsgShapeTextView, imRecycleView, recyclerView, firstShapeTextView, secondShapeTextView, littleVideoView);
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
