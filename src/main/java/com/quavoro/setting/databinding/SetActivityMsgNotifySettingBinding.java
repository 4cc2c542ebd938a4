/*
 * Binds the message notification settings screen, whose four switch controls are exposed as
 * switch1 to switch4. inflate() inflates set_activity_msg_notify_setting and hands the root to
 * bind(). bind() requires a LinearLayout root and nine children, checks each in turn, and throws a
 * NullPointerException naming the first one missing. On success the views sit in public final
 * fields. getRootLayout() and getRoot() return the same root, the first typed as LinearLayout.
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
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.switchbutton.SwitchButton;

public final class SetActivityMsgNotifySettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ShapeTextView actionText;

    public final AppCompatTextView hintText;

    public final LinearLayout contentLayout;

    public final CustomTitleBar titleBar;

    public final SwitchButton switch1;

    public final SwitchButton switch2;

    public final SwitchButton switch3;

    public final SwitchButton switch4;

    public final ShapeConstraintLayout tipLayout;

    /**
     * The four SwitchButton parameters are positional: swapping two compiles, yet binds switches
     * to the wrong fields.
     */
    public SetActivityMsgNotifySettingBinding(LinearLayout linearLayout, ShapeTextView shapeTextView, AppCompatTextView appCompatTextView, LinearLayout linearLayout2, CustomTitleBar customTitleBar, SwitchButton switchButton, SwitchButton switchButton2, SwitchButton switchButton3, SwitchButton switchButton4, ShapeConstraintLayout shapeConstraintLayout) {
        this.rootLayout = linearLayout;
        this.actionText = shapeTextView;
        this.hintText = appCompatTextView;
        this.contentLayout = linearLayout2;
        this.titleBar = customTitleBar;
        this.switch1 = switchButton;
        this.switch2 = switchButton2;
        this.switch3 = switchButton3;
        this.switch4 = switchButton4;
        this.tipLayout = shapeConstraintLayout;
    }

    /**
     * Returns the same object as getRoot(), typed as LinearLayout so no cast is needed.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

  @NonNull
  public static SetActivityMsgNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityMsgNotifySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the layout root. The addView below attaches it instead,
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.set_activity_msg_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityMsgNotifySettingBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still set. For example, if switch3 is missing, id
    // is R.id.switch3 and only the views before it, up to switch1 and switch2, were found.
    missingId: {
      // Casting first means a root of another class throws ClassCastException before any child is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      // hint_text must be an AppCompatTextView. findChildViewById is generic, so a view of another
      // class surfaces as ClassCastException at this assignment.
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchButton switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchButton switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchButton switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      SwitchButton switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      ShapeConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      return new SetActivityMsgNotifySettingBinding(rootLayout, actionText, hintText, contentLayout, titleBar, switch1, switch2, switch3, switch4, tipLayout);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
