/*
 * Binds a layout that is one TextView and exposes it as majorText and subText. bind casts the root
 * and passes it for both fields. The inflate overloads create the view, attach it on request, and
 * forward it to bind.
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
import androidx.viewbinding.ViewBinding;

public final class ResumeItemMajorSearchBinding implements ViewBinding {

    @NonNull
    public final TextView majorText;

    @NonNull
    public final TextView subText;

    /**
     * majorText takes the first argument and subText the second. bind gives both the same view, so
     * setting text on subText overwrites majorText.
     */
    public ResumeItemMajorSearchBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.majorText = textView;
        this.subText = textView2;
    }

  @NonNull
  public static ResumeItemMajorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemMajorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_major_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemMajorSearchBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      TextView subText = (TextView) rootView;
      return new ResumeItemMajorSearchBinding((TextView) rootView, subText);
    }
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns majorText, which, when built by bind, is the same view as subText.
        return this.majorText;
    }
}
