/*
 * Binds the qa_fragment_message layout, rooted at a LinearLayoutCompat, to one ViewPager2 and
 * eight ShapeTextView fields. The inflate overloads build the view tree and delegate to bind,
 * which looks up every required child by id in a fixed order and constructs the binding only after
 * all are found. The first missing child ends binding with a NullPointerException naming that id,
 * so a returned instance has no null fields.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView greet;

  @NonNull
  public final ShapeTextView mail;

  @NonNull
  public final ShapeTextView message;

  @NonNull
  public final ShapeTextView praise;

  @NonNull
  public final ShapeTextView privateLetter;

  @NonNull
  public final ShapeTextView remind;

  @NonNull
  public final ShapeTextView system;

  @NonNull
  public final ShapeTextView thank;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The eight ShapeTextView parameters share a type and follow bind's lookup order, so passing
   * them in a different order compiles but wires each field to the wrong view.
   */
  public QaFragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView greet, @NonNull ShapeTextView mail, @NonNull ShapeTextView message,
      @NonNull ShapeTextView praise, @NonNull ShapeTextView privateLetter,
      @NonNull ShapeTextView remind, @NonNull ShapeTextView system, @NonNull ShapeTextView thank,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.greet = greet;
    this.mail = mail;
    this.message = message;
    this.praise = praise;
    this.privateLetter = privateLetter;
    this.remind = remind;
    this.system = system;
    this.thank = thank;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the layout root's own layout attributes get no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root with parent-built layout
    // params; attaching happens below.
    View root = inflater.inflate(R.layout.qa_fragment_message, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so a break leaves id on the view that was absent; with
    // greet and mail both missing, greet is reported since it is checked first.
    missingId: {
      id = R.id.greet;
      ShapeTextView greet = ViewBindings.findChildViewById(rootView, id);
      if (greet == null) {
        break missingId;
      }

      id = R.id.mail;
      ShapeTextView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.message;
      ShapeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.praise;
      ShapeTextView praise = ViewBindings.findChildViewById(rootView, id);
      if (praise == null) {
        break missingId;
      }

      id = R.id.private_letter;
      ShapeTextView privateLetter = ViewBindings.findChildViewById(rootView, id);
      if (privateLetter == null) {
        break missingId;
      }

      id = R.id.remind;
      ShapeTextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.system;
      ShapeTextView system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.thank;
      ShapeTextView thank = ViewBindings.findChildViewById(rootView, id);
      if (thank == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new QaFragmentMessageBinding((LinearLayoutCompat) rootView, greet, mail, message, praise, privateLetter, remind, system, thank, vp2);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
