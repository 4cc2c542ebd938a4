/*
 * Binds a header item layout rooted at a LinearLayoutCompat with two TextViews. It looks up the
 * same two IDs as ResumeItemDiscoverBinding but inflates R.layout.Ooooo00. inflate creates the
 * view detached, adds it to the parent on request, and calls bind. bind resolves both TextViews in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;

public final class ResumeItemDiscoverHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private ResumeItemDiscoverHeadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeItemDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToParent true requires a non-null parent
    // because the addView below dereferences it.
    View root = inflater.inflate(R.layout.Ooooo00, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemDiscoverHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // The break order matches the lookup order, so when only the second TextView is absent, id is
    // left at R.id.o00OoOoo.
    missingId: {
      id = R.id.o00OoOOo;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.o00OoOoo;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException for a root that
      // is not a LinearLayoutCompat.
      return new ResumeItemDiscoverHeadBinding((LinearLayoutCompat) rootView, firstTextView,
          secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
