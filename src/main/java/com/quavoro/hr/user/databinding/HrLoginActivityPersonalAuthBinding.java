/*
 * Binds the hr_login_activity_personal_auth layout to a submit button, a state layout, a title bar
 * and a tip text under a LinearLayoutCompat root. Both inflate overloads finish in bind, which
 * throws a NullPointerException naming the first child it cannot find.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class HrLoginActivityPersonalAuthBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final StateFrameLayout stateLayout;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView tipText;

    /**
     * Parameter order matches bind's lookups after the root, which keeps the constructor call at
     * the end of bind easy to check.
     */
    public HrLoginActivityPersonalAuthBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.stateLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.tipText = appCompatTextView;
    }

  @NonNull
  public static HrLoginActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false plus a later addView keeps the returned View as the layout root for bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_activity_personal_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityPersonalAuthBinding bind(@NonNull View rootView) {
    int id;
    // id always names the current lookup, so a break leaves it on the missing child; for example,
    // R.id.state_layout if only the state layout is absent.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root of any class other than
      // LinearLayoutCompat makes the cast throw.
      return new HrLoginActivityPersonalAuthBinding((LinearLayoutCompat) rootView, submitButton, stateLayout, titleBar, tipText);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
