/*
 * Keeps typed references to the vote sheet's five child views and its LinearLayout root, so
 * callers need no findViewById calls of their own. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and either builds the binding or throws naming the first id
 * it could not find. getRoot returns the same root view that bind received.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.tv.R;

/**
 * The write-in vote sheet (VoteWriteDialog): its close button, title, "last question" tip, input and submit button.
 */
public final class TvDialogVoteWriteBinding implements ViewBinding {

  /**
   * Named rootLayout rather than root, and getRoot returns it, so a rename must be made there too.
   */
  public final LinearLayout rootLayout;

  public final AppCompatImageView buttonClose;

  public final AppCompatTextView titleText;

  public final TextView lastTipText;

  public final EditText editTextWrite;

  public final ShapeTextView shapeTextView;

  public TvDialogVoteWriteBinding(LinearLayout rootView, AppCompatImageView buttonClose, AppCompatTextView titleText, TextView lastTipText, EditText editTextWrite, ShapeTextView shapeTextView) {
    this.rootLayout = rootView;
    this.buttonClose = buttonClose;
    this.titleText = titleText;
    this.lastTipText = lastTipText;
    this.editTextWrite = editTextWrite;
    this.shapeTextView = shapeTextView;
  }

  @NonNull
  public static TvDialogVoteWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogVoteWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's own root, while parent still
    // supplies its layout params. With true, LayoutInflater would return parent instead, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.tv_dialog_vote_write, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogVoteWriteBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // When several are absent, only the first in lookup order is reported.
    int id;
    missingId: {
      id = R.id.close_image;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.last_tip_text;
      TextView lastTipText = ViewBindings.findChildViewById(rootView, id);
      if (lastTipText == null) {
        break missingId;
      }
      id = R.id.input_text;
      EditText editTextWrite = ViewBindings.findChildViewById(rootView, id);
      if (editTextWrite == null) {
        break missingId;
      }
      id = R.id.submit_button;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }
      return new TvDialogVoteWriteBinding((LinearLayout) rootView, buttonClose, titleText, lastTipText, editTextWrite, shapeTextView);
    }
    // The id is turned into its full resource name, of the form package:id/input_text, so the
    // exception text points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
