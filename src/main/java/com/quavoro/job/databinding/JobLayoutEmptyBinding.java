/*
 * Binds the job_layout_empty layout, a FrameLayout root with one AppCompatTextView. The three
 * inflate overloads funnel into the three-argument form, which inflates, attaches when asked, and
 * calls bind. bind requires empty_text and throws with its resource name if it is absent. getRoot
 * returns the FrameLayout.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class JobLayoutEmptyBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final FrameLayout rootLayout;

    public JobLayoutEmptyBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passes attach as false, so parent only supplies layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.job_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new JobLayoutEmptyBinding((FrameLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
