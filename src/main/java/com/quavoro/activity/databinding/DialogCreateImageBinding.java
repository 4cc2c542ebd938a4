/*
 * Wraps the create-image dialog layout, giving typed access to its root LinearLayout, two
 * ImageViews and five TextViews. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. bind searches the root for all seven
 * children in a fixed order and throws on the first one absent. A holder is therefore only ever
 * returned with every field filled.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogCreateImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final TextView sharePyq;

  @NonNull
  public final TextView shareQQ;

  @NonNull
  public final TextView shareSaveImage;

  @NonNull
  public final TextView shareSina;

  @NonNull
  public final TextView shareWx;

  private DialogCreateImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivShareImage, @NonNull TextView sharePyq, @NonNull TextView shareQQ,
      @NonNull TextView shareSaveImage, @NonNull TextView shareSina, @NonNull TextView shareWx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShareImage = ivShareImage;
    this.sharePyq = sharePyq;
    this.shareQQ = shareQQ;
    this.shareSaveImage = shareSaveImage;
    this.shareSina = shareSina;
    this.shareWx = shareWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the new root rather than the parent; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_create_image, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in a fixed order, so if both share_QQ and share_wx are absent, only share_QQ is
    // reported in the exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.share_pyq;
      TextView sharePyq = ViewBindings.findChildViewById(rootView, id);
      if (sharePyq == null) {
        break missingId;
      }

      id = R.id.share_QQ;
      TextView shareQQ = ViewBindings.findChildViewById(rootView, id);
      if (shareQQ == null) {
        break missingId;
      }

      id = R.id.share_save_image;
      TextView shareSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveImage == null) {
        break missingId;
      }

      id = R.id.share_sina;
      TextView shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_wx;
      TextView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new DialogCreateImageBinding((LinearLayout) rootView, ivClose, ivShareImage, sharePyq,
          shareQQ, shareSaveImage, shareSina, shareWx);
    }
    // The id left over from the failed lookup is turned into its full resource name, for example
    // "com.quavoro.activity:id/share_sina", before it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
