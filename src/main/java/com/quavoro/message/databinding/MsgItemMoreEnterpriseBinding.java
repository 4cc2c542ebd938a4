/*
 * Binds msg_item_more_enterprise, whose root element is the AppCompatImageView itself. There are
 * no children to look up, and the image is reachable both through getRoot and through the typed
 * getImageView.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class MsgItemMoreEnterpriseBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    public MsgItemMoreEnterpriseBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as AppCompatImageView, so callers need no cast
     * to use image methods.
     */
    @NonNull
    public AppCompatImageView getImageView() {
        return rootView;
    }

  @NonNull
  public static MsgItemMoreEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemMoreEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_more_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemMoreEnterpriseBinding bind(@NonNull View rootView) {
    {
      // No lookup can fail here. The only check is this cast, which throws ClassCastException if
      // the root is not an AppCompatImageView.
      return new MsgItemMoreEnterpriseBinding((AppCompatImageView) rootView);
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
