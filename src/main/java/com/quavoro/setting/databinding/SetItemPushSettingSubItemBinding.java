/*
 * Binds the set_item_push_setting_sub_item layout, a LinearLayout holding a title text and a
 * toggle switch. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * it to bind. bind checks both children and throws a NullPointerException naming the first missing
 * id.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

public final class SetItemPushSettingSubItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final LinearLayout rootLayout;

    public SetItemPushSettingSubItemBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull SwitchButton toggleSwitch) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
    }

  @NonNull
  public static SetItemPushSettingSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemPushSettingSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, and parent only supplies layout params. Attaching happens by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.set_item_push_setting_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemPushSettingSubItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then switch. A layout missing both reports only title_text, because
    // the block is left at the first null.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchButton toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Reached once both children are found. rootView must be a LinearLayout for the cast to
      // succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new SetItemPushSettingSubItemBinding(rootLayout, titleText, toggleSwitch);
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
