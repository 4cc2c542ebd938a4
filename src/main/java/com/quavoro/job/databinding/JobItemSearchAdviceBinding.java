/*
 * Binds the search advice item, a LinearLayoutCompat root holding one advice TextView. inflate
 * creates the layout, adds it to parent only when attachToParent is true, and passes the root to
 * bind. bind requires advice_text and throws a NullPointerException naming it if it is absent.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobItemSearchAdviceBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final TextView adviceText;

    public JobItemSearchAdviceBinding(LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.rootLayout = linearLayoutCompat;
        this.adviceText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemSearchAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemSearchAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemSearchAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.job_item_search_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemSearchAdviceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break leaves id as R.id.advice_text, and getResourceName expands
    // it for the message.
    missingId: {
      id = R.id.advice_text;
      TextView adviceText = ViewBindings.findChildViewById(rootView, id);
      if (adviceText == null) {
        break missingId;
      }

      // The root cast requires the layout to inflate to a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new JobItemSearchAdviceBinding((LinearLayoutCompat) rootView, adviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
