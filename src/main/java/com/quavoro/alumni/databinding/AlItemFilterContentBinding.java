/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups:
 * inflate produces that root and bind only casts it into the binding.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AlItemFilterContentBinding implements ViewBinding {

    /**
     * The entire layout; getRoot hands back this same TextView.
     */
    public final TextView rootView;

    public AlItemFilterContentBinding(TextView textView) {
        this.rootView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlItemFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemFilterContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached until addView; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.al_item_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemFilterContentBinding bind(@NonNull View rootView) {
    // A root that is not a TextView throws ClassCastException at this cast.
    return new AlItemFilterContentBinding((TextView) rootView);
  }
}
