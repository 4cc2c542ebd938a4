/*
 * Binds the al_popup_sort_filter layout: a LinearLayout root with two TextViews. inflate builds
 * the tree and passes its root to bind, which looks up the first and then the second text view by
 * ID and constructs the binding only when both exist, otherwise throwing NullPointerException
 * naming the missing ID.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AlPopupSortFilterBinding implements ViewBinding {

    public final TextView firstTextView;

    public final LinearLayout rootView;

    public final TextView secondTextView;

    /**
     * Assigns the root and both text views as given, with no validation.
     */
    public AlPopupSortFilterBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Shorthand that inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static AlPopupSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlPopupSortFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only contributes layout params here; attachToParent true adds the root afterwards and
    // fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.al_popup_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlPopupSortFilterBinding bind(@NonNull View rootView) {
    int id;
    // Stores each ID in id before searching, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextViewV == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      TextView secondTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextViewV == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new AlPopupSortFilterBinding((LinearLayout) rootView, firstTextViewV, secondTextViewV);
    }
    // With both text views missing, only R.id.first_text_view is reported, because the chain stops
    // at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
