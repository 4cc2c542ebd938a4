/*
 * Binds the set_item_blocked_top_info layout, a FrameLayout holding a single info text view.
 * inflate builds the view, optionally adds it to a parent, and hands it to bind. bind returns the
 * binding, or throws a NullPointerException with the resource name of info_text when that child is
 * absent.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SetItemBlockedTopInfoBinding implements ViewBinding {
    @NonNull
    public final TextView infoText;

    @NonNull
    public final FrameLayout rootLayout;

    public SetItemBlockedTopInfoBinding(@NonNull FrameLayout rootLayout, @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.infoText = infoText;
    }

  @NonNull
  public static SetItemBlockedTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemBlockedTopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attachToRoot is always false here.
    View root = inflater.inflate(R.layout.set_item_blocked_top_info, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the returned root
    // pointing at this item rather than at the parent. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemBlockedTopInfoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id that can reach the throw is R.id.info_text.
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. A different root class raises
      // ClassCastException rather than the missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new SetItemBlockedTopInfoBinding(rootLayout, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
