/*
 * Binds a selected-city item: a LinearLayout root with one TextView child found by id. bind
 * searches for the text and throws a NullPointerException naming the id if it is absent. Otherwise
 * it casts the root and keeps both views. The inflate overloads create the tree and forward it to
 * bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemCitySelectedBinding implements ViewBinding {

    @NonNull
    public final TextView cityText;

    @NonNull
    public final LinearLayout container;

    /**
     * Root first, text second, matching the call in bind.
     */
    public ResumeItemCitySelectedBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.container = linearLayout;
        this.cityText = textView;
    }

  @NonNull
  public static ResumeItemCitySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemCitySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_city_selected, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemCitySelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_text;
      // Only the views below the root are searched, so the root itself never counts as the city
      // text.
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after the text was
      // found.
      return new ResumeItemCitySelectedBinding((LinearLayout) rootView, cityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
