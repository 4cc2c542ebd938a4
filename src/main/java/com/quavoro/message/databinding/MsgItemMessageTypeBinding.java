/*
 * Binds msg_item_message_type: a LinearLayout root with one ShapeTextView found by R.id.type_text.
 * Both inflate overloads finish in bind, the only place that builds an instance from a view tree.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemMessageTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShapeTextView typeText;

    public MsgItemMessageTypeBinding(@NonNull LinearLayout rootView,
                                     @NonNull ShapeTextView typeText) {
        this.rootView = rootView;
        this.typeText = typeText;
    }

  @NonNull
  public static MsgItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemMessageTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false for the inflater. The optional addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_message_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemMessageTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a failed lookup the labelled break jumps past the return. The code after the block then
      // names type_text through getResourceName in the exception message.
      id = R.id.type_text;
      ShapeTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgItemMessageTypeBinding((LinearLayout) rootView, typeText);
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
