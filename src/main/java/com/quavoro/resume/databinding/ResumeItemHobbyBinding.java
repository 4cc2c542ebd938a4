/*
 * Binds a layout that is one ShapeTextView and exposes it as firstHobby and secondHobby. bind
 * casts the root and passes it for both fields. The inflate overloads create the view, attach it
 * on request, and forward it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemHobbyBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView firstHobby;

    @NonNull
    public final ShapeTextView secondHobby;

    /**
     * firstHobby takes the first argument and secondHobby the second. bind gives both the same
     * view, so text set through one replaces the text set through the other.
     */
    public ResumeItemHobbyBinding(
            @NonNull ShapeTextView shapeTextView,
            @NonNull ShapeTextView shapeTextView2) {
        this.firstHobby = shapeTextView;
        this.secondHobby = shapeTextView2;
    }

  @NonNull
  public static ResumeItemHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemHobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_hobby, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemHobbyBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      ShapeTextView secondHobby = (ShapeTextView) rootView;
      return new ResumeItemHobbyBinding((ShapeTextView) rootView, secondHobby);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns firstHobby, which, when built by bind, is the same view as secondHobby.
        return this.firstHobby;
    }
}
