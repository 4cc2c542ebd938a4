/*
 * Binds the msg_item_hot_enterprise layout: a RoundImageView logo and three AppCompatTextViews
 * under a LinearLayout root, each found by id and held in a public final field. inflate inflates
 * the layout and calls bind, which throws a NullPointerException with the resource name of the
 * first id it cannot find.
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

public final class MsgItemHotEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView infoText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;

    @androidx.annotation.NonNull
    public final AppCompatTextView tagText;

    /**
     * The three texts precede the logo here, while bind finds the logo second; all three texts
     * share AppCompatTextView, so a swap in bind's call would compile.
     */
    public MsgItemHotEnterpriseBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatTextView infoText, @androidx.annotation.NonNull AppCompatTextView nameText, @androidx.annotation.NonNull AppCompatTextView tagText, @androidx.annotation.NonNull RoundImageView logoImage) {
        this.rootView = rootView;
        this.infoText = infoText;
        this.nameText = nameText;
        this.tagText = tagText;
        this.logoImage = logoImage;
    }

  @NonNull
  public static MsgItemHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches
    // on request.
    View root = inflater.inflate(R.layout.msg_item_hot_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHotEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search; e.g. with tag_text absent, info_text, logo_image and
    // name_text are found and the message names tag_text.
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

      id = R.id.tag_text;
      AppCompatTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new MsgItemHotEnterpriseBinding((LinearLayout) rootView, infoText, nameText, tagText, logoImage);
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
