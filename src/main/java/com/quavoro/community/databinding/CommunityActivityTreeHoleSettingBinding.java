/*
 * Binds layout community_activity_tree_hole_setting: a LinearLayout root with an info text, two
 * switch buttons, a shape constraint layout, a state frame, a title bar and two more text views.
 * Both inflate overloads inflate without attaching, attach through addView on request, and finish
 * in bind. bind resolves all eight children in constructor order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.switchbutton.SwitchButton;

public final class CommunityActivityTreeHoleSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView infoText;

    /**
     * Some fields share a type: switchButton and secondSwitch are both SwitchButton, and infoText,
     * firstText and secondText are all AppCompatTextView. Only the IDs in bind decide which view
     * each field gets, so swapping IDs would still compile.
     */
    public final SwitchButton switchButton;

    public final SwitchButton secondSwitch;

    public final ShapeConstraintLayout shapeLayout;

    public final StateFrameLayout stateFrame;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    /**
     * The three AppCompatTextView parameters arrive as infoText first and firstText, secondText
     * last, with the other views in between. Misplacing any of them compiles without complaint.
     */
    public CommunityActivityTreeHoleSettingBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, SwitchButton switchButton, SwitchButton switchButton2, ShapeConstraintLayout shapeConstraintLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootLayout = linearLayout;
        this.infoText = appCompatTextView;
        this.switchButton = switchButton;
        this.secondSwitch = switchButton2;
        this.shapeLayout = shapeConstraintLayout;
        this.stateFrame = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.firstText = appCompatTextView2;
        this.secondText = appCompatTextView3;
    }

  @NonNull
  public static CommunityActivityTreeHoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityTreeHoleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.community_activity_tree_hole_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityTreeHoleSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each of the eight lookups, so whichever returns null first is the
      // view named by the exception after the block.
      id = R.id.info_text;
      AppCompatTextView infoTextFound = ViewBindings.findChildViewById(rootView, id);
      if (infoTextFound == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonFound == null) {
        break missingId;
      }

      // The second switch has its own ID. Pointing this lookup at the first switch's ID would put
      // the same view in both fields without any error.
      id = R.id.setting_second_switch;
      SwitchButton secondSwitchFound = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitchFound == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShapeConstraintLayout shapeLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayoutFound == null) {
        break missingId;
      }

      id = R.id.state_frame;
      StateFrameLayout stateFrameFound = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.setting_first_text;
      AppCompatTextView firstTextFound = ViewBindings.findChildViewById(rootView, id);
      if (firstTextFound == null) {
        break missingId;
      }

      id = R.id.setting_second_text;
      AppCompatTextView secondTextFound = ViewBindings.findChildViewById(rootView, id);
      if (secondTextFound == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than
      // report a missing view.
      return new CommunityActivityTreeHoleSettingBinding((LinearLayout) rootView, infoTextFound, switchButtonFound, secondSwitchFound, shapeLayoutFound, stateFrameFound, titleBarFound, firstTextFound, secondTextFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
