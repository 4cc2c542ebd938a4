/*
 * Binds the edit-info layout's eight required child views into final fields under a LinearLayout
 * root. Both inflate overloads end in bind, which searches the root for each id in a fixed order.
 * It either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find. The constructor stores its arguments without checks.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class AlActivityEditInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View onContainerFrameClicked;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public AlActivityEditInfoBinding(LinearLayout rootView, View onContainerFrameClicked, View secondView, AppPrimaryButton primaryButton, ConstraintLayout firstLayout, ConstraintLayout secondLayout, CustomTitleBar titleBar, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.onContainerFrameClicked = onContainerFrameClicked;
        this.secondView = secondView;
        this.primaryButton = primaryButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand below. Passing true would make
    // the inflater return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.al_activity_edit_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlActivityEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed; only full success returns from inside it.
    missingId: {
      id = R.id.on_container_frame_clicked;
      View onContainerFrameClickedV = ViewBindings.findChildViewById(rootView, id);
      if (onContainerFrameClickedV == null) {
        break missingId;
      }
      id = R.id.second_view;
      View secondViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondViewV == null) {
        break missingId;
      }
      id = R.id.primary_button;
      // findChildViewById is generic, so no explicit cast is written here. A view of another type
      // under this id still fails with ClassCastException at the assignment.
      AppPrimaryButton primaryButtonV = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonV == null) {
        break missingId;
      }
      id = R.id.first_layout;
      ConstraintLayout firstLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (firstLayoutV == null) {
        break missingId;
      }
      id = R.id.second_layout;
      ConstraintLayout secondLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (secondLayoutV == null) {
        break missingId;
      }
      id = R.id.title_bar;
      CustomTitleBar titleBarV = ViewBindings.findChildViewById(rootView, id);
      if (titleBarV == null) {
        break missingId;
      }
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
      // rootView is cast to LinearLayout, so bind accepts only a view whose root is a
      // LinearLayout.
      return new AlActivityEditInfoBinding((LinearLayout) rootView, onContainerFrameClickedV, secondViewV, primaryButtonV, firstLayoutV, secondLayoutV, titleBarV, firstTextViewV, secondTextViewV);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, an
    // absent title bar is reported under its title_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
