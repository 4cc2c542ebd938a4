/*
 * Holds direct references to the seven named children of the qa_item_intern_question_header layout
 * plus its ConstraintLayout root. inflate produces the view tree and delegates to bind, which
 * resolves the children in a fixed order. bind constructs the binding only if every child is
 * present; any absent id ends the search early and becomes a NullPointerException naming that id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;

public final class QaItemInternQuestionHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeView statusView;

    @NonNull
    public final AppCompatTextView fifthText;

    public QaItemInternQuestionHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeView statusView,
            @NonNull AppCompatTextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.avatarImage = avatarImage;
        this.statusView = statusView;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemInternQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is created without a parent, so no
    // parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemInternQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false. Attaching, if requested, happens separately, so the
    // method returns the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.qa_item_intern_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemInternQuestionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from first_text through avatar_image and status_view to fifth_text. Since id is
    // overwritten before each search, the first view missing in this order is the one reported,
    // even when later ones are missing too.
    missingId: {
      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The assignment casts the generic result to ShapeView. A view with the status_view id but
      // of another class throws ClassCastException here instead of taking the null branch.
      ShapeView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast to ConstraintLayout is checked
      // only at this point.
      return new QaItemInternQuestionHeaderBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, avatarImage, statusView, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
