/*
 * Inflates the personal-description layout and binds a primary button, a shape-styled text, an
 * edit field, a divider, two nested LinearLayoutCompat containers, the title bar and three more
 * text views. The root is a LinearLayoutCompat. inflate creates the tree, optionally appends it to
 * a parent, and passes it to bind. bind walks the ids in a fixed order and either returns a holder
 * with every field set or throws at the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeActivityPersonalDescriptionBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppPrimaryButton button;

  @NonNull
  public final ShapeTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat layoutOne;

  @NonNull
  public final LinearLayoutCompat layoutTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  public ResumeActivityPersonalDescriptionBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppPrimaryButton button, @NonNull ShapeTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatEditText editText,
      @NonNull View divider, @NonNull LinearLayoutCompat layoutOne,
      @NonNull LinearLayoutCompat layoutTwo, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour) {
    this.rootView = rootView;
    this.button = button;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.editText = editText;
    this.divider = divider;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.titleBar = titleBar;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public static ResumeActivityPersonalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityPersonalDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, and parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.resume_activity_personal_description, parent, false);
    // A true flag appends the root to parent, which must then be non-null, before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityPersonalDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break carries the failed id to the message below.
    missingId: {
      id = R.id.button;
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_one;
      // textOne must be a ShapeTextView, not just any TextView. A plain TextView under text_one
      // throws ClassCastException at this assignment.
      ShapeTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayoutCompat layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayoutCompat layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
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

      // Reached after all ten lookups succeed. The root cast requires a LinearLayoutCompat at the
      // top of the layout.
      return new ResumeActivityPersonalDescriptionBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, button, textOne, textTwo, editText, divider, layoutOne, layoutTwo, titleBar, textThree, textFour);
    }
    // Example: with layout_two absent, id is R.id.layout_two at the break, the message names it,
    // and title_bar, text_three and text_four are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
