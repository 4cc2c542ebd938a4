/*
 * Binds a share sheet layout whose LinearLayout root holds nine text options, exposing each option
 * as a field. inflate builds the layout with no parent, then checks a required inner LinearLayout
 * and the nine options one at a time. The first lookup that returns null stops the sequence, and a
 * NullPointerException names that view's resource. The binding is constructed only when all ten
 * lookups succeed, so every field of an instance made by inflate is non-null. getRoot and
 * getRootLayout return the same root view.
 */
package com.quavoro.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDialogBottomShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView shareOption1;

  @NonNull
  public final AppCompatTextView shareOption2;

  @NonNull
  public final AppCompatTextView shareOption3;

  @NonNull
  public final AppCompatTextView shareOption4;

  @NonNull
  public final AppCompatTextView shareOption5;

  @NonNull
  public final AppCompatTextView shareOption6;

  @NonNull
  public final AppCompatTextView shareOption7;

  @NonNull
  public final AppCompatTextView shareOption8;

  @NonNull
  public final AppCompatTextView shareOption9;

  /**
   * Stores the views as given without checking them; only inflate guarantees that they are all
   * present.
   */
  public BaseDialogBottomShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView shareOption1, @NonNull AppCompatTextView shareOption2,
      @NonNull AppCompatTextView shareOption3, @NonNull AppCompatTextView shareOption4,
      @NonNull AppCompatTextView shareOption5, @NonNull AppCompatTextView shareOption6,
      @NonNull AppCompatTextView shareOption7, @NonNull AppCompatTextView shareOption8,
      @NonNull AppCompatTextView shareOption9) {
    this.rootView = rootView;
    this.shareOption1 = shareOption1;
    this.shareOption2 = shareOption2;
    this.shareOption3 = shareOption3;
    this.shareOption4 = shareOption4;
    this.shareOption5 = shareOption5;
    this.shareOption6 = shareOption6;
    this.shareOption7 = shareOption7;
    this.shareOption8 = shareOption8;
    this.shareOption9 = shareOption9;
  }

  @NonNull
  public static BaseDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root element's layout attributes are dropped, so the caller
    // sets its own params when placing the view.
    View rootView = inflater.inflate(2131558491, null, false);
    int id;
    // id is updated before every lookup so that on a break it holds the ID that failed. For
    // example, if the fourth option is absent, the first four lookups pass, id is left equal to
    // the fourth option's ID, and the message names that entry rather than an earlier one.
    missingId: {
      // Required child that is checked but not kept in the binding
      id = 2131364042;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131364103;
      // findChildViewById searches beneath rootView. The cast assumes this ID belongs to an
      // AppCompatTextView; if it does not, a ClassCastException is thrown here instead of the
      // missing-view error.
      AppCompatTextView shareOption1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption1 == null) {
        break missingId;
      }

      id = 2131364104;
      AppCompatTextView shareOption2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption2 == null) {
        break missingId;
      }

      id = 2131364105;
      AppCompatTextView shareOption3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption3 == null) {
        break missingId;
      }

      id = 2131364106;
      AppCompatTextView shareOption4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption4 == null) {
        break missingId;
      }

      id = 2131364107;
      AppCompatTextView shareOption5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption5 == null) {
        break missingId;
      }

      id = 2131364108;
      AppCompatTextView shareOption6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption6 == null) {
        break missingId;
      }

      id = 2131364102;
      AppCompatTextView shareOption7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption7 == null) {
        break missingId;
      }

      id = 2131364110;
      AppCompatTextView shareOption8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption8 == null) {
        break missingId;
      }

      id = 2131364111;
      AppCompatTextView shareOption9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareOption9 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new BaseDialogBottomShareBinding((LinearLayout) rootView, shareOption1, shareOption2,
          shareOption3, shareOption4, shareOption5, shareOption6, shareOption7, shareOption8,
          shareOption9);
    }
    // getResourceName turns the numeric ID into its package:type/name form. If the ID has no
    // resource entry, it throws Resources.NotFoundException and the NullPointerException is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
