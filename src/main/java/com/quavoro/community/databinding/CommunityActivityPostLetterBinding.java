/*
 * Provides typed fields for layout community_activity_post_letter: a ConstraintLayout root with an
 * info text, an editable text field, a shape text view and a title bar. The two inflate overloads
 * share one path: inflate unattached, optionally attach through addView, then call bind. bind
 * requires all four children and, if any is missing, throws with the name of the first absent
 * resource.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityActivityPostLetterBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView infoText;

    public final AppCompatEditText editText;

    public final ShapeTextView shapeText;

    public final CustomTitleBar titleBar;

    public CommunityActivityPostLetterBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText, ShapeTextView shapeTextView, CustomTitleBar customTitleBar) {
        this.rootLayout = constraintLayout;
        this.infoText = appCompatTextView;
        this.editText = appCompatEditText;
        this.shapeText = shapeTextView;
        this.titleBar = customTitleBar;
    }

  @NonNull
  public static CommunityActivityPostLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPostLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false passed to the inflater keeps attachment under this method's control. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_activity_post_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPostLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go info text, edit text, shape text, title bar. Each assigns id first, so the
      // labelled break leaves the failing ID in place for the message.
      id = R.id.info_text;
      AppCompatTextView infoTextFound = ViewBindings.findChildViewById(rootView, id);
      if (infoTextFound == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editTextFound = ViewBindings.findChildViewById(rootView, id);
      if (editTextFound == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeTextFound = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }
      // Besides the missing-view case, bind can fail here with ClassCastException if the root is
      // not a ConstraintLayout.
      return new CommunityActivityPostLetterBinding((ConstraintLayout) rootView, infoTextFound, editTextFound, shapeTextFound, titleBarFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName runs only on this failure path, turning the numeric ID into its resource
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
