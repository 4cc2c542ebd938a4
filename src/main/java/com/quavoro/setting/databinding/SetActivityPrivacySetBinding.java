/*
 * Binds the privacy settings screen. inflate() inflates set_activity_privacy_set, attaches it to a
 * parent only when asked, and hands the root to bind(). bind() casts the root to LinearLayout and
 * requires four children in a fixed order. It throws a NullPointerException named after the first
 * one missing.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.switchbutton.SwitchButton;

public final class SetActivityPrivacySetBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SwitchButton privacySwitch;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    /**
     * The two AppCompatTextView parameters are positional; swapping them compiles but exchanges
     * titleText and descText.
     */
    public SetActivityPrivacySetBinding(LinearLayout linearLayout, SwitchButton switchButton, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayout;
        this.privacySwitch = switchButton;
        this.titleBar = customTitleBar;
        this.titleText = appCompatTextView;
        this.descText = appCompatTextView2;
    }

  @NonNull
  public static SetActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityPrivacySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.set_activity_privacy_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityPrivacySetBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still holding its ID. For example, if title_text
    // is absent, privacy_switch and title_bar were found and the message names title_text.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.privacy_switch;
      SwitchButton privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new SetActivityPrivacySetBinding(rootLayout, privacySwitch, titleBar, titleText, descText);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
