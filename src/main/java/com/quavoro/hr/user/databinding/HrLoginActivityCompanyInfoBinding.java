package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the company-info screen. welfareLayout is a nested binding rather than a View, and
 * its views are reached through its own fields.
 */
public final class HrLoginActivityCompanyInfoBinding implements ViewBinding {

    public final ShapeTextView actionText;

    public final RoundImageView avatarImage;

    public final HrLoginLayoutWelfareBinding welfareLayout;

    public final HrLoginTitleContentNextView contentItem4;

    public final AppCompatImageView logoImage;

    public final LinearLayoutCompat rootLayout;

    public final HrLoginTitleContentNextView contentItem3;

    public final HrLoginTitleContentNextView contentItem5;

    public final View divider;

    public final AppPrimaryButton submitButton;

    public final HrLoginTitleContentNextView contentItem1;

    public final HrLoginTitleContentNextView contentItem2;

    public final CustomTitleBar titleBar;

    /**
     * The five HrLoginTitleContentNextView arguments go to contentItem1 through contentItem5 in
     * argument order. Because they share one type, a swapped order still compiles and silently
     * binds the wrong rows. The same holds for the image and text arguments.
     */
    public HrLoginActivityCompanyInfoBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, AppCompatImageView appCompatImageView, HrLoginTitleContentNextView hrLoginTitleContentNextView, HrLoginTitleContentNextView hrLoginTitleContentNextView2, HrLoginTitleContentNextView hrLoginTitleContentNextView3, HrLoginTitleContentNextView hrLoginTitleContentNextView4, HrLoginTitleContentNextView hrLoginTitleContentNextView5, RoundImageView roundImageView, CustomTitleBar customTitleBar, ShapeTextView shapeTextView, View view, HrLoginLayoutWelfareBinding hrLoginLayoutWelfareBinding) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.logoImage = appCompatImageView;
        this.contentItem1 = hrLoginTitleContentNextView;
        this.contentItem2 = hrLoginTitleContentNextView2;
        this.contentItem3 = hrLoginTitleContentNextView3;
        this.contentItem4 = hrLoginTitleContentNextView4;
        this.contentItem5 = hrLoginTitleContentNextView5;
        this.avatarImage = roundImageView;
        this.titleBar = customTitleBar;
        this.actionText = shapeTextView;
        this.divider = view;
        this.welfareLayout = hrLoginLayoutWelfareBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // The root is the LinearLayoutCompat passed first, so it is the view to attach or set as
        // content.
        return rootLayout;
    }
}
