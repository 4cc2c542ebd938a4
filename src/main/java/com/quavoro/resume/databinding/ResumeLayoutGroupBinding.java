/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, so the parent
 * itself serves as the binding root. inflate requires a parent, inflates the layout attached to
 * it, and then calls bind on that parent. bind locates the content LinearLayout and the two
 * TextViews. Unlike bindings that own their root, getRoot here returns the parent that was passed
 * in.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeLayoutGroupBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private ResumeLayoutGroupBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeLayoutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument, since the parent is both the inflation target
    // and the root later handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views to parent, so
    // bind(parent) below finds them among its children.
    inflater.inflate(R.layout.resume_layout_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ResumeLayoutGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // If contentLayout and firstTextView are found but secondTextView is not, id is left at
    // R.id.second_text_view for the message.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // There is no cast, so any View is accepted as the root and a failure can come only from a
      // missing ID.
      return new ResumeLayoutGroupBinding(rootView, contentLayout, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
