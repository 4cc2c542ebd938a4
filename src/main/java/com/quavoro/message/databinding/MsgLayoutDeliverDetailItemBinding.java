/*
 * Binds msg_layout_deliver_detail_item: a LinearLayout root with one TextView under
 * R.id.text_view. inflate produces the tree and defers to bind, which returns the binding or
 * throws naming the absent id.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgLayoutDeliverDetailItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView;

    public MsgLayoutDeliverDetailItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

  @NonNull
  public static MsgLayoutDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutDeliverDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it. So attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_layout_deliver_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutDeliverDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If text_view is absent, the break leaves id set to it, and the code after the block throws
      // with its resource name.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgLayoutDeliverDetailItemBinding((LinearLayout) rootView, textView);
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
