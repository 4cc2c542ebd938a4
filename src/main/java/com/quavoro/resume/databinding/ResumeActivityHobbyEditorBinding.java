/*
 * Creates and binds the hobby-editor layout. inflate produces the view tree, and bind resolves an
 * image, two recycler views, the title bar and four text views from it. bind looks up each id
 * under the given root in a fixed order and either returns a fully populated holder or throws at
 * the first id it cannot find. The overload with a parent and a flag lets the caller choose
 * whether the root is added to that parent.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityHobbyEditorBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final TextView textFour;

  public ResumeActivityHobbyEditorBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull CustomTitleBar titleBar,
      @NonNull TextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.titleBar = titleBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public static ResumeActivityHobbyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityHobbyEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent only to build layout params. Attachment is done below with addView,
    // so root here is the layout root, not the parent.
    View root = inflater.inflate(R.layout.resume_activity_hobby_editor, parent, false);
    // A true flag requires a non-null parent. The root is appended as the parent's last child
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityHobbyEditorBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and lands on the error path with id pointing at the view that
    // failed.
    missingId: {
      id = R.id.image_view;
      // The inferred target type is checked at this assignment, so a view of a different class
      // under image_view fails with ClassCastException rather than being reported as missing.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // textTwo and textThree must be AppCompatTextView, while textOne and textFour only need to
      // be TextView. The root must be a LinearLayoutCompat for this cast.
      return new ResumeActivityHobbyEditorBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, imageView, recyclerOne, recyclerTwo, titleBar, textOne, textTwo, textThree, textFour);
    }
    // Example: with recycler_two absent, id is R.id.recycler_two at the break, and title_bar and
    // the four text ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
