package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the enterprise-certification screen. contentGroup is a ConstraintLayout Group, so
 * its visibility is applied to the views it references, not to a container.
 */
public final class HrLoginActivityEnterpriseCertificationBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final RatioImageView certificateImage;

    public final ShapeTextView actionText;

    public final CustomTitleBar titleBar;

    public final HrLoginTitleContentNextView certificationItem;

    public final Group contentGroup;

    public final AppCompatTextView tipText;

    /**
     * The argument order differs from the field order: tipText is the seventh argument but is
     * assigned third. Callers must follow the parameter list, not the field list.
     */
    public HrLoginActivityEnterpriseCertificationBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, HrLoginTitleContentNextView hrLoginTitleContentNextView, Group group, RatioImageView ratioImageView, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, ShapeTextView shapeTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.tipText = appCompatTextView;
        this.certificationItem = hrLoginTitleContentNextView;
        this.contentGroup = group;
        this.certificateImage = ratioImageView;
        this.titleBar = customTitleBar;
        this.actionText = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat passed first.
        return rootLayout;
    }
}
