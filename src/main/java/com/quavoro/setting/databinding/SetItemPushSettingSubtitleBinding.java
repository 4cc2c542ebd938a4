/*
 * Binds the set_item_push_setting_subtitle layout, whose root is itself an AppCompatTextView. bind
 * never searches for children, so it has no missing-id NullPointerException. Its only failure is a
 * ClassCastException when the root is another class.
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

public final class SetItemPushSettingSubtitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public SetItemPushSettingSubtitleBinding(@NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

  @NonNull
  public static SetItemPushSettingSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemPushSettingSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The root is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.set_item_push_setting_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps any view that is an AppCompatTextView, with no id checks, and returns a new binding each
   * call.
   */
  @NonNull
  public static SetItemPushSettingSubtitleBinding bind(@NonNull View rootView) {
    {
      AppCompatTextView titleText = (AppCompatTextView) rootView;
      // The layout is this one text view: both fields are the root.
      AppCompatTextView subtitleText = (AppCompatTextView) rootView;

      return new SetItemPushSettingSubtitleBinding(titleText, subtitleText);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns titleText, which is the inflated root view.
        return titleText;
    }
}
