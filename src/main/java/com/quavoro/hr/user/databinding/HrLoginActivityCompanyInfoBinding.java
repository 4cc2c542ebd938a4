/*
 * Binds the hr_login_activity_company_info layout to typed fields, so activity code can reach its
 * views without its own findViewById calls. Either inflate overload ends in bind. bind looks up
 * each required child by id in a fixed order, binds the nested welfare include through
 * HrLoginLayoutWelfareBinding, and builds the instance, while getRoot returns the
 * LinearLayoutCompat root. A missing child stops construction with a NullPointerException naming
 * that child's resource.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginActivityCompanyInfoBinding implements ViewBinding {

    public final ShapeTextView actionText;

    public final RoundImageView avatarImage;

    /**
     * Binding for the included welfare section rather than a plain view; its views are reached
     * through this object.
     */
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
     * Parameter order differs from lookup order: bind passes the submit button second, though it
     * is the ninth child looked up. Any new view must be added to both the parameter list and the
     * bind call at the same position.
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

  @NonNull
  public static HrLoginActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards, so bind receives the
    // layout root itself rather than the parent. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.hr_login_activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break to the same throw. id is reassigned before
    // each lookup, so after a break it still holds the id that returned null.
    missingId: {
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.welfare_layout;
      // Looked up as a plain View and bound right away, so the nested binding's own lookups run
      // before contentItem4 is searched.
      View welfareLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (welfareLayoutView == null) {
        break missingId;
      }
      HrLoginLayoutWelfareBinding welfareLayout = HrLoginLayoutWelfareBinding.bind(welfareLayoutView);

      id = R.id.content_item4;
      HrLoginTitleContentNextView contentItem4 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem4 == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.content_item3;
      HrLoginTitleContentNextView contentItem3 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem3 == null) {
        break missingId;
      }

      id = R.id.content_item5;
      HrLoginTitleContentNextView contentItem5 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem5 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.content_item1;
      HrLoginTitleContentNextView contentItem1 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem1 == null) {
        break missingId;
      }

      id = R.id.content_item2;
      HrLoginTitleContentNextView contentItem2 = ViewBindings.findChildViewById(rootView, id);
      if (contentItem2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayoutCompat.
      return new HrLoginActivityCompanyInfoBinding((LinearLayoutCompat) rootView, submitButton, logoImage, contentItem1, contentItem2, contentItem3, contentItem4, contentItem5, avatarImage, titleBar, actionText, divider, welfareLayout);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, an absent
    // title bar gives a message ending in id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
