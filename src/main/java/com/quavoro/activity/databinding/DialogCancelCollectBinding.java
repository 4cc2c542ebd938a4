/*
 * Binds the dialog_cancel_collect layout, whose LinearLayout root must contain the single TextView
 * tvCancelCollect. inflate builds the tree and passes it to bind, which returns the holder or
 * throws with the name of the missing id.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogCancelCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelCollect;

  private DialogCancelCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelCollect) {
    this.rootView = rootView;
    this.tvCancelCollect = tvCancelCollect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attach set to false: the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelCollectBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure here means tv_cancel_collect was not found under
    // rootView.
    missingId: {
      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be one; any other root type
      // throws ClassCastException.
      return new DialogCancelCollectBinding((LinearLayout) rootView, tvCancelCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
