/*
 * Binds the tv_dialog_wifi_play_tips layout, a LinearLayout root holding text views. The inflate
 * overloads create the view tree and pass it to bind, which checks the children and builds the
 * binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TvDialogWifiPlayTipsBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView textView;

public TvDialogWifiPlayTipsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView textView, @NonNull TextView textView2) {
    this.root = rootView;
    this.textView = textView;
}

  @NonNull
  public static TvDialogWifiPlayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogWifiPlayTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not parent. Attachment, if asked
    // for, follows via addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tv_dialog_wifi_play_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogWifiPlayTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both text_view and text_view2 must be present. The first one found missing stops the
      // lookups and becomes the id in the exception.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TvDialogWifiPlayTipsBinding((LinearLayout) rootView, textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
