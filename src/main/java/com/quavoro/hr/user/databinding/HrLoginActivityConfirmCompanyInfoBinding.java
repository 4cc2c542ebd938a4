/*
 * Binds the hr_login_activity_confirm_company_info layout. inflate creates the view tree, bind
 * finds the logo, the name and two detail texts, the submit button and the title bar under the
 * root, and the constructor stores them with the LinearLayoutCompat root. The first child not
 * found aborts bind with a NullPointerException naming its resource.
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
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

public final class HrLoginActivityConfirmCompanyInfoBinding implements ViewBinding {
    public final AppCompatTextView detailText1;

    public final AppCompatTextView detailText2;

    public final RoundImageView logoImage;

    public final AppCompatTextView nameText;

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    /**
     * Takes the root first, then the children in a different order from bind's lookups: bind
     * passes nameText as the fifth argument and detailText1 as the sixth. All three texts share a
     * type, so a swap here compiles but silently mixes up the text views.
     */
    public HrLoginActivityConfirmCompanyInfoBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, RoundImageView roundImageView, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.logoImage = roundImageView;
        this.titleBar = customTitleBar;
        this.nameText = appCompatTextView;
        this.detailText1 = appCompatTextView2;
        this.detailText2 = appCompatTextView3;
    }

  @NonNull
  public static HrLoginActivityConfirmCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityConfirmCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false here and done with addView afterwards, so bind gets the inflated root
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hr_login_activity_confirm_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityConfirmCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still holding the lookup that failed;
    // for example, a missing logo leaves id at R.id.logo_image.
    missingId: {
      id = R.id.detail_text1;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detail_text2;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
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

      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new HrLoginActivityConfirmCompanyInfoBinding((LinearLayoutCompat) rootView, submitButton, logoImage, titleBar, nameText, detailText1, detailText2);
    }
    // Resolves the failed id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
