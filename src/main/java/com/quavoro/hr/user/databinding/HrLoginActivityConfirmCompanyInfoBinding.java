package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the confirm-company-info screen, holding a logo, a name and two detail texts above a
 * submit button.
 */
public final class HrLoginActivityConfirmCompanyInfoBinding implements ViewBinding {
    public final AppCompatTextView detailText1;

    public final AppCompatTextView detailText2;

    public final RoundImageView logoImage;

    public final AppCompatTextView nameText;

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    /**
     * The three AppCompatTextView arguments go to nameText, detailText1 and detailText2 in that
     * order. A swap still compiles and shows text in the wrong place.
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

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat given first to the constructor.
        return rootLayout;
    }
}
