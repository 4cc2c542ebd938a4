/*
 * Binds the msg_item_home_enterprise layout, a LinearLayout root with two AppCompatTextViews and a
 * RoundImageView found by id. inflate delegates to bind, and bind throws a NullPointerException
 * naming the first id absent from the inflated tree.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemHomeEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView infoText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;

    /**
     * Text views come before the image here, unlike the lookup order in bind, which passes them
     * positionally; infoText and nameText share a type, so swapping them would still compile.
     */
    public MsgItemHomeEnterpriseBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatTextView infoText, @androidx.annotation.NonNull AppCompatTextView nameText, @androidx.annotation.NonNull RoundImageView logoImage) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.nameText = nameText;
        this.logoImage = logoImage;
    }

  @NonNull
  public static MsgItemHomeEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes have no container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means parent only shapes layout params; the addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.msg_item_home_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left untouched on break; e.g. a missing logo_image exits
    // with id = R.id.logo_image after info_text was found, and name_text is never searched.
    missingId: {
      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      RoundImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new MsgItemHomeEnterpriseBinding((LinearLayout) rootView, infoText, nameText, logoImage);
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
