/*
 * Binds a layout with a ShapeLinearLayout root to a title, subtitle, edit text, flexbox tag
 * layout, two images, a RecyclerView and a hint text. The inflate overloads inflate the layout and
 * call bind, which resolves the eight ids in that order and builds the binding only when every one
 * is found. ResumeDialogGuideInputContentBinding also calls bind on an included view. So a missing
 * child here makes that binding fail too, with the message naming this layout's id.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeDialogViewInputBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatEditText inputEditText;

    /**
     * A FlexboxLayout from the Google flexbox library, which wraps its children onto new lines as
     * space runs out.
     */
    public final FlexboxLayout tagLayout;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final RecyclerView recyclerView;

    public final AppCompatTextView hintText;

    public ResumeDialogViewInputBinding(ShapeLinearLayout rootView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatEditText inputEditText,
            FlexboxLayout tagLayout, AppCompatImageView firstImage, AppCompatImageView secondImage,
            RecyclerView recyclerView, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputEditText = inputEditText;
        this.tagLayout = tagLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
    }

  @NonNull
  public static ResumeDialogViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogViewInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, addView adds the root to
    // parent before bind runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.resume_dialog_view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run title, subtitle, edit text, tag layout, the two images, list, then hint. If
      // input_edit_text is missing, the message names it and the five later ids are not searched.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only with all eight references non-null; the root must be a ShapeLinearLayout for
      // the cast.
      return new ResumeDialogViewInputBinding((ShapeLinearLayout) rootView, titleText, subtitleText, inputEditText, tagLayout, firstImage, secondImage, recyclerView, hintText);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
