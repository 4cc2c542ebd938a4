/*
 * Wraps job_window_campus_city_list: a LinearLayoutCompat root with a confirm button, a shaped
 * title text and a RecyclerView for the city list. inflate builds the tree and passes it to bind.
 * bind looks up confirm_button, title_text and city_list in that order, and stops at the first
 * absent one with a NullPointerException naming it.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobWindowCampusCityListBinding implements ViewBinding {
    public final RecyclerView cityList;

    public final AppPrimaryButton confirmButton;
    public final ShapeTextView titleText;

    public final LinearLayoutCompat rootLayout;

    /**
     * The arguments are the root, then the children in bind's lookup order. Each type is distinct,
     * so a misordered call fails to compile.
     */
    public JobWindowCampusCityListBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, RecyclerView recyclerView) {
        this.rootLayout = linearLayoutCompat;
        this.confirmButton = appPrimaryButton;
        this.titleText = shapeTextView;
        this.cityList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobWindowCampusCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWindowCampusCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The two-argument form takes layout params from parent but never attaches the root.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobWindowCampusCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below, only when requested and with a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_window_campus_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWindowCampusCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the most recent lookup, so a break reports exactly the child that was not found.
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; another root type throws
      // ClassCastException.
      return new JobWindowCampusCityListBinding((LinearLayoutCompat) rootView, confirmButton, titleText, cityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
