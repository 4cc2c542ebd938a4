/*
 * Inflates the single-text editor variant that has an image and a recycler alongside the edit
 * field, and binds those views plus a nested LinearLayoutCompat, three text views and the title
 * bar. The root is a plain LinearLayout. inflate creates the tree, optionally appends it to a
 * parent, and passes it to bind. bind resolves ids in a fixed order and throws a
 * NullPointerException for the first one that is missing.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityOneTextEidtorWithRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView textThree;

  public ResumeActivityOneTextEidtorWithRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat layout, @NonNull RecyclerView recycler,
      @NonNull TextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull CustomTitleBar titleBar, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.layout = layout;
    this.recycler = recycler;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.titleBar = titleBar;
    this.textThree = textThree;
  }

  @NonNull
  public static ResumeActivityOneTextEidtorWithRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityOneTextEidtorWithRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.resume_activity_one_text_eidtor_with_recommend, parent, false);
    // Attaching here needs a non-null parent, and it happens before binding, so a later lookup
    // failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityOneTextEidtorWithRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first view not found.
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      // layout is a LinearLayoutCompat found inside the tree and is distinct from the LinearLayout
      // root.
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout, or a subclass of it, at the top of the layout.
      return new ResumeActivityOneTextEidtorWithRecommendBinding((LinearLayout) rootView, editText, imageView, layout, recycler, textOne, textTwo, titleBar, textThree);
    }
    // Example: with recycler missing, edit_text, image_view and layout resolve, id is
    // R.id.recycler at the break, and the four later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
