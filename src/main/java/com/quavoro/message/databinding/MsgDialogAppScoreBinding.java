/*
 * Binds the msg_dialog_app_score layout: a FrameLayout root holding three text views and a
 * ShapeLinearLayout, all required. inflate creates the view tree and passes it to bind. bind finds
 * each child by ID and builds the holder, or throws naming the first child it could not find.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class MsgDialogAppScoreBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final AppCompatTextView messageText;
    public final ShapeLinearLayout shapeLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView confirmText;

    /**
     * Parameter order puts title before message, which differs from the lookup order in bind. bind
     * lists its arguments in this order, not in lookup order, so keep both in step when adding
     * views.
     */
    public MsgDialogAppScoreBinding(
        FrameLayout rootLayout,
        AppCompatTextView titleText,
        AppCompatTextView messageText,
        ShapeLinearLayout shapeLayout,
        AppCompatTextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.shapeLayout = shapeLayout;
        this.confirmText = confirmText;
    }

  @NonNull
  public static MsgDialogAppScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation here always passes attachToRoot false, so the parent only supplies layout params.
   * When attachToParent is true the root is added afterward, which requires a non-null parent or
   * addView throws NullPointerException.
   */
  @NonNull
  public static MsgDialogAppScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_app_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogAppScoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break out of the labelled block leaves it holding the ID
    // that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException,
      // not the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeLinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new MsgDialogAppScoreBinding(rootLayout, titleText, messageText, shapeLayout, confirmText);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/confirm_text when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
