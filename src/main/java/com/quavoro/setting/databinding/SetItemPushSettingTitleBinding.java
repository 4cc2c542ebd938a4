/*
 * Binds the set_item_push_setting_title layout, whose root is a single AppCompatTextView. Instead
 * of looking up children, bind casts the given view and stores it twice. Its only failure mode is
 * a ClassCastException when the root is some other class.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SetItemPushSettingTitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    public SetItemPushSettingTitleBinding(@NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

  @NonNull
  public static SetItemPushSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemPushSettingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. parent, if any, only contributes layout params, and the addView below
    // runs only when attachToParent is true, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.set_item_push_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no findChildViewById calls, so this binding never throws the missing-view
   * NullPointerException used elsewhere in this package.
   */
  @NonNull
  public static SetItemPushSettingTitleBinding bind(@NonNull View rootView) {
    {
      AppCompatTextView primaryText = (AppCompatTextView) rootView;
      // The layout is this one text view: both fields are the root.
      AppCompatTextView secondaryText = (AppCompatTextView) rootView;

      return new SetItemPushSettingTitleBinding(primaryText, secondaryText);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns primaryText, which is the root view itself.
        return primaryText;
    }
}
