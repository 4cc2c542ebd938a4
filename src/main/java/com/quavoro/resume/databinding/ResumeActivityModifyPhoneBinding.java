/*
 * Inflates the phone-change layout and binds a primary button, a phone EditText, an image, the
 * title bar and two text views, rooted at a LinearLayoutCompat. inflate creates the tree,
 * optionally appends it to a parent, and passes it to bind. bind walks the ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so a returned binding
 * always has every field set.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppPrimaryButton button;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final TextView textTwo;

  public ResumeActivityModifyPhoneBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppPrimaryButton button, @NonNull AppCompatEditText phoneInput,
      @NonNull AppCompatImageView imageView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.phoneInput = phoneInput;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static ResumeActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, and parent is used only for
    // layout params. Attachment happens in the next step.
    View root = inflater.inflate(R.layout.resume_activity_modify_phone, parent, false);
    // A true flag appends the root to parent and needs parent to be non-null. This happens before
    // binding, so a failed bind leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view for the message after
    // the block.
    missingId: {
      id = R.id.button;
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.phone_input;
      // phoneInput must be an AppCompatEditText. Another class under phone_input fails with
      // ClassCastException at this assignment.
      AppCompatEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root cast requires a LinearLayoutCompat at
      // the top of the layout.
      return new ResumeActivityModifyPhoneBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, button, phoneInput, imageView, titleBar, textOne, textTwo);
    }
    // Example: with title_bar missing, id is R.id.title_bar at the break, the message names it,
    // and text_one and text_two are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
