/*
 * Binds a dialog layout rooted at a ConstraintLayout that holds two Guidelines, a RecyclerView and
 * five TextViews, giving callers typed references instead of repeated lookups. Both inflate
 * overloads inflate the layout and pass the result to bind. bind resolves every child in a fixed
 * order and builds the immutable instance through the private constructor. Any missing child stops
 * the binding with a NullPointerException that names that view's resource.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeDialogChooseIndustryBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final RecyclerView industryList;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Private, so instances come only from bind, which has already checked every reference passed
   * here.
   */
  private ResumeDialogChooseIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
      @NonNull RecyclerView industryList, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.industryList = industryList;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDialogChooseIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies LayoutParams and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogChooseIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it, while attachToRoot false
    // keeps the view detached; attaching is done separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.OooOooo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogChooseIndustryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed; for
    // example, if both guidelines are found but the RecyclerView is not, the third break leaves id
    // at R.id.oOO00O.
    missingId: {
      id = R.id.o000;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.o000O000;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.oOO00O;
      RecyclerView industryList = ViewBindings.findChildViewById(rootView, id);
      if (industryList == null) {
        break missingId;
      }

      id = R.id.o00O;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.o00OO00o;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.o00OO0O0;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.o00OO0O;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.o00OO0oO;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ResumeDialogChooseIndustryBinding((ConstraintLayout) rootView, guidelineFirst,
          guidelineSecond, industryList, firstTextView, secondTextView, thirdTextView,
          fourthTextView, fifthTextView);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
