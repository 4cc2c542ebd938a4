/*
 * Inflates a single-text editor layout and binds its edit field, four text views, a nested
 * LinearLayoutCompat, a recycler, the title bar and two dividers. The root is a
 * LinearLayoutCompat. inflate creates the tree, optionally attaches it, and calls bind. bind
 * resolves the ids in a fixed order and throws at the first missing one, so callers only ever get
 * a fully populated holder.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityOneTextEidtorBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * Parameter order puts layout before textTwo, unlike the field order, and the call in bind
   * follows this parameter order. Because the two types differ, swapping them at a call site does
   * not compile.
   */
  public ResumeActivityOneTextEidtorBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatEditText editText,
      @NonNull LinearLayoutCompat layout, @NonNull AppCompatTextView textTwo,
      @NonNull RecyclerView recycler, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull View divider, @NonNull View divider2) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.editText = editText;
    this.layout = layout;
    this.textTwo = textTwo;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @NonNull
  public static ResumeActivityOneTextEidtorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityOneTextEidtorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. attachToRoot false keeps the returned view as the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.resume_activity_one_text_eidtor, parent, false);
    // A true flag appends the root to a parent that must be non-null, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityOneTextEidtorBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor with id still set to the failed lookup.
    missingId: {
      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.layout;
      // layout is a LinearLayoutCompat found by id inside the tree and is a different object from
      // rootView, even though both have the same type.
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayoutCompat.
      return new ResumeActivityOneTextEidtorBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, textOne, editText, layout, textTwo, recycler, titleBar, textThree, textFour, divider, divider2);
    }
    // Example: with divider absent, id is R.id.divider at the break, the message names divider,
    // and divider2 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
