/*
 * Binds the msg_item_hot_talking_footer layout, a LinearLayout root with a single ShapeTextView
 * found under R.id.action_text. Both inflate overloads route into bind, which either builds the
 * binding or throws naming the absent id.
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

public final class MsgItemHotTalkingFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShapeTextView actionText;

    public MsgItemHotTalkingFooterBinding(@NonNull LinearLayout rootView,
                                          @NonNull ShapeTextView actionText) {
        this.rootView = rootView;
        this.actionText = actionText;
    }

  @NonNull
  public static MsgItemHotTalkingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHotTalkingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the add happens afterwards, so the parent
    // only supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.msg_item_hot_talking_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHotTalkingFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If action_text is absent, the break leaves id holding it, and getResourceName below turns
      // it into the name carried by the exception.
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new MsgItemHotTalkingFooterBinding((LinearLayout) rootView, actionText);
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
