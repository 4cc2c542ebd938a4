/*
 * Binds the set_item_push_setting_item layout, a ConstraintLayout row with an icon image, a badge
 * text, title and subtitle texts, and a toggle switch. Both inflate overloads end in bind, which
 * can also wrap a view inflated elsewhere. bind looks up the five children in a fixed order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException whose
 * message holds the resource name of the first missing id.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.switchbutton.SwitchButton;

public final class SetItemPushSettingItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeTextView badgeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetItemPushSettingItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage, @NonNull ShapeTextView badgeText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull SwitchButton toggleSwitch) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
    }

  @NonNull
  public static SetItemPushSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemPushSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. The view is added below, and only
    // if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.set_item_push_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemPushSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id naming that view, so the code after the
    // block throws for the first gap found. Later lookups are not tried.
    missingId: {
      // findChildViewById is generic, so the result takes the declared local type. A view of
      // another class under this id raises ClassCastException instead of the missing-view error.
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      ShapeTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Example: if icon, badge, title and subtitle are all found but toggle_switch is not, id is
      // R.id.toggle_switch when the block is left.
      id = R.id.toggle_switch;
      SwitchButton toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Reached only when all five children resolved. The root must be a ConstraintLayout for this
      // cast.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new SetItemPushSettingItemBinding(rootLayout, iconImage, badgeText, titleText, subtitleText, toggleSwitch);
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
