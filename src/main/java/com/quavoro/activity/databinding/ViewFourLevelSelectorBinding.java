/*
 * Binds the five TextViews of the view_four_level_selector layout, a title plus four level labels,
 * under a ConstraintLayout root. The inflate overloads create a fresh root, optionally add it to a
 * parent, then call bind. bind resolves the ids in alphabetical name order rather than level
 * order. It returns a full binding or throws naming the first missing id.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ViewFourLevelSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are in alphabetical order, so Four precedes One; the constructor and bind use the same
   * sequence.
   */
  @NonNull
  public final TextView viewFourLevelSelectorFour;

  @NonNull
  public final TextView viewFourLevelSelectorOne;

  @NonNull
  public final TextView viewFourLevelSelectorThree;

  @NonNull
  public final TextView viewFourLevelSelectorTitle;

  @NonNull
  public final TextView viewFourLevelSelectorTwo;

  private ViewFourLevelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewFourLevelSelectorFour, @NonNull TextView viewFourLevelSelectorOne,
      @NonNull TextView viewFourLevelSelectorThree, @NonNull TextView viewFourLevelSelectorTitle,
      @NonNull TextView viewFourLevelSelectorTwo) {
    this.rootView = rootView;
    this.viewFourLevelSelectorFour = viewFourLevelSelectorFour;
    this.viewFourLevelSelectorOne = viewFourLevelSelectorOne;
    this.viewFourLevelSelectorThree = viewFourLevelSelectorThree;
    this.viewFourLevelSelectorTitle = viewFourLevelSelectorTitle;
    this.viewFourLevelSelectorTwo = viewFourLevelSelectorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFourLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFourLevelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the root is not yet attached here.
    View root = inflater.inflate(R.layout.view_four_level_selector, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFourLevelSelectorBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    missingId: {
      // Checked before one, two and three; if every level label is missing, the message names
      // view_four_level_selector_four.
      id = R.id.view_four_level_selector_four;
      TextView viewFourLevelSelectorFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLevelSelectorFour == null) {
        break missingId;
      }

      id = R.id.view_four_level_selector_one;
      TextView viewFourLevelSelectorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLevelSelectorOne == null) {
        break missingId;
      }

      id = R.id.view_four_level_selector_three;
      TextView viewFourLevelSelectorThree = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLevelSelectorThree == null) {
        break missingId;
      }

      id = R.id.view_four_level_selector_title;
      TextView viewFourLevelSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLevelSelectorTitle == null) {
        break missingId;
      }

      id = R.id.view_four_level_selector_two;
      TextView viewFourLevelSelectorTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLevelSelectorTwo == null) {
        break missingId;
      }

      // Argument order has to match the constructor's parameters exactly; since all five are
      // TextView, swapping two would still compile and bind the wrong label to a field.
      return new ViewFourLevelSelectorBinding((ConstraintLayout) rootView,
          viewFourLevelSelectorFour, viewFourLevelSelectorOne, viewFourLevelSelectorThree,
          viewFourLevelSelectorTitle, viewFourLevelSelectorTwo);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
