/*
 * Inflates the major-selection layout and binds a button, two images, two text views, a recycler
 * and a search field. The root is typed as a plain LinearLayout. inflate optionally adds the root
 * to a parent and then calls bind, which resolves each id in turn and fails fast on the first one
 * missing. The root type here is LinearLayout, not the LinearLayoutCompat used by several of the
 * other bindings, so the final cast follows this layout's own root element.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeButton;
import com.quavoro.shape.widget.ShapeEditText;

public final class ResumeActivityMajorSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final TextView textTwo;

  public ResumeActivityMajorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton button, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull TextView textOne, @NonNull RecyclerView recycler,
      @NonNull ShapeEditText searchInput, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.textTwo = textTwo;
  }

  @NonNull
  public static ResumeActivityMajorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityMajorSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params, while attachToRoot
    // false keeps the return value equal to the layout root.
    View root = inflater.inflate(R.layout.resume_activity_major_select, parent, false);
    // The root is appended to parent before bind runs, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityMajorSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the name of the first missing view
    // for the error below.
    missingId: {
      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_input;
      // searchInput must be a ShapeEditText. A view of another class under search_input throws
      // ClassCastException at this assignment rather than reaching the missing-view path.
      ShapeEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout or a subclass of it.
      return new ResumeActivityMajorSelectBinding((LinearLayout) rootView, button, imageOne, imageTwo, textOne, recycler, searchInput, textTwo);
    }
    // Example: with image_two absent, the lookups of button and image_one succeed, the message
    // names image_two, and the remaining four ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
