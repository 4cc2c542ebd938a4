/*
 * Binds the msg_item_home_risk_ad layout: a RoundImageView, an AppCompatImageView and four
 * TextViews under a ConstraintLayout root, each required and held in a public final field. inflate
 * inflates the layout and passes the root to bind, which can also be used on an existing view.
 * bind stops at the first absent id and throws a NullPointerException carrying its resource name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemHomeRiskAdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView adImage;

    @androidx.annotation.NonNull
    public final TextView actionText;

    @androidx.annotation.NonNull
    public final TextView infoText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView warningIcon;

    /**
     * The image views come first, then the texts as title, subtitle, info, action, while bind
     * finds action_text before the others; four TextView parameters mean a wrong order in bind's
     * call still compiles.
     */
    public MsgItemHomeRiskAdBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView adImage, @androidx.annotation.NonNull AppCompatImageView warningIcon, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView infoText, @androidx.annotation.NonNull TextView actionText) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.warningIcon = warningIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.actionText = actionText;
    }

  @NonNull
  public static MsgItemHomeRiskAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeRiskAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; parent shapes layout params, and addView below
    // attaches on request.
    View root = inflater.inflate(R.layout.msg_item_home_risk_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeRiskAdBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently searched; e.g. if warning_icon is the only absent view, all five
    // earlier lookups succeed and the exception names warning_icon, the last id checked.
    missingId: {
      id = R.id.ad_image;
      RoundImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      // The AppCompatImageView type is enforced at this assignment, so a view of another type
      // under warning_icon throws ClassCastException.
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new MsgItemHomeRiskAdBinding((ConstraintLayout) rootView, adImage, warningIcon, titleText, subtitleText, infoText, actionText);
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
