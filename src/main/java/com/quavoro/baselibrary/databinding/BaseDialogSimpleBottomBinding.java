/*
 * Binds a bottom dialog layout with a title text and a content LinearLayout under a LinearLayout
 * root. inflate builds it against the given picker dialog and returns a binding only when both
 * children exist; otherwise it throws with the missing view's resource name.
 */
package com.quavoro.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog;

public final class BaseDialogSimpleBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  public BaseDialogSimpleBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static BaseDialogSimpleBottomBinding inflate(@NonNull LayoutInflater inflater,
      BottomSinglePickerViewDialog parent) {
    // The picker dialog is passed as the inflation root with attach set to false, so it only
    // supplies layout params and the caller still adds the view. It must be a ViewGroup for this
    // call to type-check.
    View rootView = inflater.inflate(2131558498, parent, false);
    int id;
    missingId: {
      id = 2131362416;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363039;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new BaseDialogSimpleBottomBinding((LinearLayout) rootView, titleText, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
