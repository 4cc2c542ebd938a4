/*
 * Builds the typed view holder for the community_include_letter_input_layout layout: a
 * LinearLayout root holding a ShapeEditText and a ShapeLoadingBtn. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find. Callers then use editText and loadingButton
 * directly.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

public final class CommunityIncludeLetterInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final ShapeLoadingBtn loadingButton;

  public CommunityIncludeLetterInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn loadingButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.loadingButton = loadingButton;
  }

  @NonNull
  public static CommunityIncludeLetterInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityIncludeLetterInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout params
    // suited to the parent without adding the view. Adding happens only in the branch below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_include_letter_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityIncludeLetterInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit. Each failed lookup breaks out while id still
    // holds the view that was not found, and the code after the block turns that id into the error
    // message.
    missingId: {
      id = R.id.edit_text;
      ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loading_button;
      ShapeLoadingBtn loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CommunityIncludeLetterInputLayoutBinding((LinearLayout) rootView, editText, loadingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
