/*
 * Binds the msg_item_home_status layout: two LinearLayouts and a TextView under a FrameLayout
 * root, looked up by id in bind and kept in public final fields. inflate inflates the layout and
 * delegates to bind; a missing id ends bind with a NullPointerException naming it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MsgItemHomeStatusBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout leftLayout;

    @androidx.annotation.NonNull
    public final LinearLayout rightLayout;

    @androidx.annotation.NonNull
    public final TextView statusText;

    /**
     * statusText comes first here though bind finds it last; leftLayout and rightLayout share a
     * type, so swapping them in bind's call would compile.
     */
    public MsgItemHomeStatusBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView statusText, @androidx.annotation.NonNull LinearLayout leftLayout, @androidx.annotation.NonNull LinearLayout rightLayout) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

  @NonNull
  public static MsgItemHomeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.msg_item_home_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; e.g. without right_layout, left_layout is found, the message
    // names right_layout, and status_text is never searched.
    missingId: {
      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new MsgItemHomeStatusBinding((FrameLayout) rootView, statusText, leftLayout, rightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
