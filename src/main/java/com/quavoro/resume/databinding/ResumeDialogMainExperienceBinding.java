/*
 * Binds a layout with a ShapeLinearLayout root to three shaped constraint layouts and seven text
 * views. The inflate overloads create the root and pass it to bind, which looks up layout_one to
 * layout_three and then text_one to text_seven. It stops at the first id not found, with a
 * NullPointerException that names it. The constructor stores the views only when all ten are
 * present, and the final fields are assigned once.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeDialogMainExperienceBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final ShapeConstraintLayout layoutOne;

    public final ShapeConstraintLayout layoutTwo;

    public final ShapeConstraintLayout layoutThree;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textSix;

    public final AppCompatTextView textSeven;

    public ResumeDialogMainExperienceBinding(ShapeLinearLayout rootView,
            ShapeConstraintLayout layoutOne, ShapeConstraintLayout layoutTwo,
            ShapeConstraintLayout layoutThree, AppCompatTextView textOne, AppCompatTextView textTwo,
            AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive,
            AppCompatTextView textSix, AppCompatTextView textSeven) {
        this.rootView = rootView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

  @NonNull
  public static ResumeDialogMainExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogMainExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, with parent lending its layout params. The addView below
    // performs any attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_dialog_main_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogMainExperienceBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run the layouts first, then the texts in numeric order. If text_three and
    // layout_two are both missing, layout_two is reported because it is searched earlier.
    missingId: {
      id = R.id.layout_one;
      ShapeConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ShapeConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ShapeConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // From here on only text views are looked up; all three layouts have been found.
      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // All ten references are non-null here. The root is cast to ShapeLinearLayout, which throws
      // ClassCastException if the layout root is another type.
      return new ResumeDialogMainExperienceBinding((ShapeLinearLayout) rootView, layoutOne, layoutTwo, layoutThree, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven);
    }
    // Runs only after a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
