/*
 * Binds an item layout with a LinearLayout root and a single TextView. inflate creates the view
 * detached, attaches it if asked, and delegates to bind. Because bind has only one child to
 * resolve, it checks that child directly instead of using a labelled block.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeItemDiscoverCompleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ResumeItemDiscoverCompleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemDiscoverCompleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes LayoutParams; attachToParent true therefore
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.OoooOoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemDiscoverCompleBinding bind(@NonNull View rootView) {
    // A null result means the given root has no child with this ID, and that case is reported
    // below by resource name.
    int id = R.id.o00OoOoo;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ResumeItemDiscoverCompleBinding((LinearLayout) rootView, textView);
  }
}
