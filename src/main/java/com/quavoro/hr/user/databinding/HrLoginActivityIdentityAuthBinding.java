package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the identity-auth screen. The three HrLoginTitleContentNextView rows are name, id
 * number and address, and contentGroup is a ConstraintLayout Group.
 */
public final class HrLoginActivityIdentityAuthBinding implements ViewBinding {

    public final AppCompatImageView iconImage;

    public final HrLoginTitleContentNextView addressItem;

    public final RoundImageView photoImage;

    public final HrLoginTitleContentNextView nameItem;

    public final AppCompatTextView tipText;

    public final Group contentGroup;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat rootLayout;

    public final HrLoginTitleContentNextView idNumberItem;

    /**
     * The three HrLoginTitleContentNextView arguments map by position to nameItem, idNumberItem
     * and addressItem. A swapped order still compiles and binds the wrong rows.
     */
    public HrLoginActivityIdentityAuthBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, AppCompatImageView appCompatImageView, HrLoginTitleContentNextView hrLoginTitleContentNextView, HrLoginTitleContentNextView hrLoginTitleContentNextView2, HrLoginTitleContentNextView hrLoginTitleContentNextView3, Group group, RoundImageView roundImageView, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.iconImage = appCompatImageView;
        this.nameItem = hrLoginTitleContentNextView;
        this.idNumberItem = hrLoginTitleContentNextView2;
        this.addressItem = hrLoginTitleContentNextView3;
        this.contentGroup = group;
        this.photoImage = roundImageView;
        this.titleBar = customTitleBar;
        this.tipText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat passed first.
        return rootLayout;
    }
}
